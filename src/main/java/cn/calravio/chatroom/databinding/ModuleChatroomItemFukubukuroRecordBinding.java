/*
 * Declares the view handles of a record item layout (a RecyclerView and two TextViews) and the
 * static ways to get a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.module_chatroom_item_fukubukuro_record, and
 * DataBindingUtil's default component is used wherever the caller gives none. The bindView pair
 * wraps an already inflated view through bind with the same layout id. A subclass hands the views
 * to the constructor, which fixes them in final fields.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class ModuleChatroomItemFukubukuroRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount, so nothing observable is tracked, and it must
   * supply the views in the order recyclerView, tvTime, tvTitle.
   */
  public ModuleChatroomItemFukubukuroRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleChatroomItemFukubukuroRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatroomItemFukubukuroRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomItemFukubukuroRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemFukubukuroRecordBinding>inflateInternal(inflater, R.layout.module_chatroom_item_fukubukuro_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatroomItemFukubukuroRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ModuleChatroomItemFukubukuroRecordBinding>inflateInternal(inflater, R.layout.module_chatroom_item_fukubukuro_record, null, false, component);
  }

  public static ModuleChatroomItemFukubukuroRecordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomItemFukubukuroRecordBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChatroomItemFukubukuroRecordBinding)bind(component, view, R.layout.module_chatroom_item_fukubukuro_record);
  }
}
