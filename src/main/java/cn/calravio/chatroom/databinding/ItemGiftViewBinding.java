/*
 * Holds typed references to the eight views of the item_gift_view layout and obtains them by
 * binding an existing view or by inflating the layout. The views are a root ConstraintLayout, a
 * CircleImageView, an AppCompatImageView, three AppCompatTextViews, a plain TextView and a bare
 * View. The public overloads without a component supply the default binding component. Each path
 * ends in a library call keyed by R.layout.item_gift_view whose result is cast to this type.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemGiftViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView fromAvatar;

  @NonNull
  public final TextView giftNumView;

  @NonNull
  public final AppCompatImageView ivGiftImg;

  @NonNull
  public final AppCompatTextView tvFromName;

  @NonNull
  public final AppCompatTextView tvSendTag;

  @NonNull
  public final AppCompatTextView tvToName;

  @NonNull
  public final View viewGiftBg;

  /**
   * Stores the views by parameter position; three AppCompatTextView parameters sit side by side,
   * so a subclass that swaps them still compiles but fills the wrong fields.
   */
  public ItemGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CircleImageView fromAvatar, TextView giftNumView,
      AppCompatImageView ivGiftImg, AppCompatTextView tvFromName, AppCompatTextView tvSendTag,
      AppCompatTextView tvToName, View viewGiftBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fromAvatar = fromAvatar;
    this.giftNumView = giftNumView;
    this.ivGiftImg = ivGiftImg;
    this.tvFromName = tvFromName;
    this.tvSendTag = tvSendTag;
    this.tvToName = tvToName;
    this.viewGiftBg = viewGiftBg;
  }

  public static ItemGiftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the item_gift_view layout id resolves to a subclass of this
    // binding; otherwise a ClassCastException is thrown.
    return (ItemGiftViewBinding)bind(component, view, R.layout.item_gift_view);
  }

  @NonNull
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false the parent only supplies layout parameters for the root; with true
   * the inflated root is also added to it.
   */
  @NonNull
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemGiftViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes on the root that depend on a parent's LayoutParams are not
    // applied at inflation time.
    return (ItemGiftViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_view, null, false, component);
  }
}
