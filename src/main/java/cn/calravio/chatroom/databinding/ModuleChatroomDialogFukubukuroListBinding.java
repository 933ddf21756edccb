/*
 * Declares five view references for the module_chatroom_dialog_fukubukuro_list layout, plus static
 * factories for that layout. The views are a close image, a RecyclerView, a SmartRefreshLayout and
 * two text views. The inflate overloads reduce to ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads reduce to ViewDataBinding.bind. The short forms fill in the default
 * component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleChatroomDialogFukubukuroListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang library. The implementation finds it through slot 1,
   * which has no entry in its id table.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyDataTitleText;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments are positional. emptyDataTitleText and hintText share a type, so swapping them would
   * not be caught by the compiler.
   */
  public ModuleChatroomDialogFukubukuroListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClose, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView emptyDataTitleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyDataTitleText = emptyDataTitleText;
    this.hintText = hintText;
  }

  /**
   * Short form that uses the default component and no parent.
   */
  @NonNull
  public static ModuleChatroomDialogFukubukuroListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatroomDialogFukubukuroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the next method, always with this layout id.
    return androidx.databinding.ViewDataBinding.<ModuleChatroomDialogFukubukuroListBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ModuleChatroomDialogFukubukuroListBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_list, null, false, component);
  }

  public static ModuleChatroomDialogFukubukuroListBinding bind(@NonNull View view) {
    // Binds an already inflated root using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomDialogFukubukuroListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the implementation registered for this layout id.
    return (ModuleChatroomDialogFukubukuroListBinding)bind(component, view, R.layout.module_chatroom_dialog_fukubukuro_list);
  }
}
