/*
 * Holds typed references to the five views of R.layout.module_chatroom_dialog_fukubukuro_record
 * and static factories that inflate that layout or wrap a view already inflated from it. Each
 * inflate and bind overload ends in ViewDataBinding with that one layout id. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * ModuleChatroomDialogFukubukuroRecordBindingImpl supplies the actual views through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatroomDialogFukubukuroRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyDataTitle;

  /**
   * Stores the views exactly in parameter order, so swapping two arguments of the same type, such
   * as the two TextViews, would silently wire the wrong view. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable tracking from it.
   */
  protected ModuleChatroomDialogFukubukuroRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnKnow, ImageView imgClose, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvEmptyDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyDataTitle = tvEmptyDataTitle;
  }

  /**
   * With a non-null root and attachToRoot true the inflated layout is added to root; with
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ModuleChatroomDialogFukubukuroRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomDialogFukubukuroRecordBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view stays detached and its XML layout attributes are
   * not resolved against any container until the caller adds it.
   */
  @NonNull
  public static ModuleChatroomDialogFukubukuroRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomDialogFukubukuroRecordBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_record, null, false, component);
  }

  public static ModuleChatroomDialogFukubukuroRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomDialogFukubukuroRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view before the cast to this
    // type.
    return (ModuleChatroomDialogFukubukuroRecordBinding)bind(component, view, R.layout.module_chatroom_dialog_fukubukuro_record);
  }
}
