/*
 * Gives typed access to the one named view of the module_chatroom_lottery_draw_read layout, the
 * TextView in confirm. The inflate overloads create the tree from that layout id via
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take it.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class ModuleChatroomLotteryDrawReadBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * confirm is set once here. _localFieldCount is the count of observed objects, which the Impl
   * subclass gives as 0.
   */
  protected ModuleChatroomLotteryDrawReadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
  }

  @NonNull
  public static ModuleChatroomLotteryDrawReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomLotteryDrawReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomLotteryDrawReadBinding>inflateInternal(inflater, R.layout.module_chatroom_lottery_draw_read, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomLotteryDrawReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomLotteryDrawReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller
    // attaches it.
    return ViewDataBinding.<ModuleChatroomLotteryDrawReadBinding>inflateInternal(inflater, R.layout.module_chatroom_lottery_draw_read, null, false, component);
  }

  public static ModuleChatroomLotteryDrawReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomLotteryDrawReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from module_chatroom_lottery_draw_read.
    return (ModuleChatroomLotteryDrawReadBinding)bind(component, view, R.layout.module_chatroom_lottery_draw_read);
  }
}
