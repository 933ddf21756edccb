/*
 * Keeps the bring-up dialog layout's RecyclerView and title TextView as final fields. Static
 * factories inflate module_chartroom_dialog_bringup or bind an existing view of it. Overloads
 * without a component delegate with DataBindingUtil.getDefaultComponent(), and every overload ends
 * in ViewDataBinding.inflateInternal or bind using that one layout id.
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

public abstract class ModuleChartroomDialogBringupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftTopList;

  @NonNull
  public final TextView titleText;

  /**
   * The list comes before the title, and the subclass depends on this order when it casts its
   * mapped views.
   */
  public ModuleChartroomDialogBringupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView giftTopList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftTopList = giftTopList;
    this.titleText = titleText;
  }

  @NonNull
  public static ModuleChartroomDialogBringupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding whether or not the root is attached; getRoot gives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogBringupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogBringupBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_bringup, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomDialogBringupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogBringupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogBringupBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_bringup, null, false, component);
  }

  public static ModuleChartroomDialogBringupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogBringupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class and the result is cast, so view should be the root
    // of this layout.
    return (ModuleChartroomDialogBringupBinding)bind(component, view, R.layout.module_chartroom_dialog_bringup);
  }
}
