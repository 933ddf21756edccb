/*
 * Gives typed access to the six views of the module_chatroom_lottery_draw layout, five TextViews
 * and a ScrollView, each held in a final field. The static inflate overloads build the view tree
 * from that layout id through ViewDataBinding.inflateInternal. bind wraps a tree that already
 * exists, and both return the concrete subclass the data binding runtime picks for the layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, so every route ends in one of those two library calls.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class ModuleChatroomLotteryDrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeWithAgreement;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks, and
   * ModuleChatroomLotteryDrawBindingImpl passes 0. Each view is stored once here and never
   * reassigned.
   */
  protected ModuleChatroomLotteryDrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeWithAgreement, TextView cancel, TextView confirm, ScrollView container, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeWithAgreement = agreeWithAgreement;
    this.cancel = cancel;
    this.confirm = confirm;
    this.container = container;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomLotteryDrawBinding>inflateInternal(inflater, R.layout.module_chatroom_lottery_draw, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ModuleChatroomLotteryDrawBinding>inflateInternal(inflater, R.layout.module_chatroom_lottery_draw, null, false, component);
  }

  public static ModuleChatroomLotteryDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomLotteryDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from module_chatroom_lottery_draw.
    return (ModuleChatroomLotteryDrawBinding)bind(component, view, R.layout.module_chatroom_lottery_draw);
  }
}
