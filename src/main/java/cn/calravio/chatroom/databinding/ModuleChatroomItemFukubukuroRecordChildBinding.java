/*
 * Declares the handles of a record child item layout (an AppCompatImageView and three TextViews)
 * and the static ways to obtain a binding for it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.module_chatroom_item_fukubukuro_record_child,
 * substituting DataBindingUtil's default component where the caller gives none. bindView attaches
 * a binding to a view that is already inflated. A subclass supplies the views once through the
 * constructor, which keeps them in final fields.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChatroomItemFukubukuroRecordChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView tvGiftMoeny;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * The three TextViews arrive in the order tvGiftMoeny, tvGiftName, tvGiftNum; a caller that
   * passes them in another order leaves the fields pointing at the wrong views, since all three
   * share one type.
   */
  public ModuleChatroomItemFukubukuroRecordChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView img, TextView tvGiftMoeny, TextView tvGiftName,
      TextView tvGiftNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvGiftMoeny = tvGiftMoeny;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @NonNull
  public static ModuleChatroomItemFukubukuroRecordChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the component overload, so the root comes back with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatroomItemFukubukuroRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomItemFukubukuroRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemFukubukuroRecordChildBinding>inflateInternal(inflater, R.layout.module_chatroom_item_fukubukuro_record_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomItemFukubukuroRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemFukubukuroRecordChildBinding>inflateInternal(inflater, R.layout.module_chatroom_item_fukubukuro_record_child, null, false, component);
  }

  /**
   * Delegates with the default component, so both bindView forms end in the same bind call.
   */
  public static ModuleChatroomItemFukubukuroRecordChildBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomItemFukubukuroRecordChildBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatroomItemFukubukuroRecordChildBinding)bind(component, view, R.layout.module_chatroom_item_fukubukuro_record_child);
  }
}
