/*
 * Holds direct references to eleven views of the item_various layout (rank, cover, labels, name,
 * description and gift value) for code that fills a list item. Each static factory ends in
 * ViewDataBinding.bind for a view that already exists or in ViewDataBinding.inflateInternal to
 * create one, always with R.layout.item_various. The methods without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking versions, which are marked
 * deprecated. The concrete subclass supplies the views through the constructor, and the final
 * fields are never reassigned.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemVariousBinding extends ViewDataBinding {
  @NonNull
  public final ImageView charmLevelLabel;

  @NonNull
  public final RadiusImageView coverImage;

  @NonNull
  public final ImageView coverTipImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView giftValueText;

  @NonNull
  public final ImageView identityLabelImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView roomVipCardLabelImage;

  @NonNull
  public final ImageView wealthLevelLabelImage;

  /**
   * Seven of the eleven parameters share the ImageView type, so the subclass's positional casts
   * are checked only at run time against each slot, and a reordering among them would swap views
   * silently; keep this order and the subclass's argument list in step.
   */
  public ItemVariousBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView charmLevelLabel, RadiusImageView coverImage, ImageView coverTipImage,
      TextView descText, TextView giftValueText, ImageView identityLabelImage, TextView nameText,
      ImageView rankImage, TextView rankText, ImageView roomVipCardLabelImage,
      ImageView wealthLevelLabelImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmLevelLabel = charmLevelLabel;
    this.coverImage = coverImage;
    this.coverTipImage = coverTipImage;
    this.descText = descText;
    this.giftValueText = giftValueText;
    this.identityLabelImage = identityLabelImage;
    this.nameText = nameText;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.roomVipCardLabelImage = roomVipCardLabelImage;
    this.wealthLevelLabelImage = wealthLevelLabelImage;
  }

  /**
   * Attaches this binding type to a view that is already inflated, with the default component.
   */
  public static ItemVariousBinding bindVariousView(@NonNull View view) {
    return bindVariousViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVariousBinding bindVariousViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view carries the item_various layout.
    return (ItemVariousBinding)ViewDataBinding.bind(component, view, R.layout.item_various);
  }

  @NonNull
  public static ItemVariousBinding inflateVarious(@NonNull LayoutInflater inflater) {
    // Inflates a root with no parent, by way of the component overload.
    return inflateVariousWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVariousBinding inflateVariousWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the new root to parent at once; false only uses parent to resolve
    // the root's layout parameters.
    return inflateVariousWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVariousBinding inflateVariousWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemVariousBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_various, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemVariousBinding inflateVariousWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and its XML layout parameters unresolved.
    return (ItemVariousBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_various, null, false, component);
  }
}
