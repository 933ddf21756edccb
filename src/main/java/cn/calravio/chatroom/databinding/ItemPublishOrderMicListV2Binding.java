/*
 * Holds direct references to the eight views of the item_publish_order_mic_list_v2 layout and
 * offers static ways to get them, either by binding a view that is already inflated or by
 * inflating the layout anew. Every entry point ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. The variants without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the component-taking variants, which
 * are marked deprecated. A concrete subclass fills the final fields once, through the constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemPublishOrderMicListV2Binding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView genderImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAgreeHolderMic;

  @NonNull
  public final TextView tvHelpHolderMic;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView tvRejectHolderMic;

  /**
   * Parameter order is the contract with the subclass, which passes views by position from its
   * bindings array. Swapping two TextView parameters would still compile but would wire, for
   * example, the id text into tvAgreeHolderMic. Several parameter names differ from their fields
   * (avatarImage lands in imgAvatar, rejectHolderMicText in tvRejectHolderMic), so match them by
   * position, not by name.
   */
  public ItemPublishOrderMicListV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView avatarImage, AppCompatImageView genderImage,
      LinearLayout rootLayout, TextView agreeHolderMicText, TextView helpHolderMicText,
      TextView idText, TextView nickNameText, TextView rejectHolderMicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = avatarImage;
    this.genderImage = genderImage;
    this.rootLayout = rootLayout;
    this.tvAgreeHolderMic = agreeHolderMicText;
    this.tvHelpHolderMic = helpHolderMicText;
    this.idText = idText;
    this.nickNameText = nickNameText;
    this.tvRejectHolderMic = rejectHolderMicText;
  }

  /**
   * Binds a view that is already inflated, using the default component, by delegating to the
   * overload below.
   */
  public static ItemPublishOrderMicListV2Binding bindPublishOrderMicListView(@NonNull View view) {
    return bindPublishOrderMicListViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishOrderMicListV2Binding bindPublishOrderMicListViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for the view; the
    // cast assumes the view was inflated from item_publish_order_mic_list_v2.
    return (ItemPublishOrderMicListV2Binding)ViewDataBinding.bind(component, view, R.layout.item_publish_order_mic_list_v2);
  }

  @NonNull
  public static ItemPublishOrderMicListV2Binding inflatePublishOrderMicList(
      @NonNull LayoutInflater inflater) {
    return inflatePublishOrderMicListWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPublishOrderMicListV2Binding inflatePublishOrderMicListWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent at once; with false, parent
    // only supplies the context for the root's layout parameters.
    return inflatePublishOrderMicListWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublishOrderMicListV2Binding inflatePublishOrderMicListWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemPublishOrderMicListV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_publish_order_mic_list_v2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPublishOrderMicListV2Binding inflatePublishOrderMicListWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a detached root whose XML layout parameters have no
    // parent to be resolved against.
    return (ItemPublishOrderMicListV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_publish_order_mic_list_v2, null, false, component);
  }
}
