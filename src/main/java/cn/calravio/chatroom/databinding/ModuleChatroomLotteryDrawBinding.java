/*
 * Gives typed access to the six views of the lottery draw dialog layout: a title, a scrollable
 * content area, cancel and confirm texts, and an agreement line. Each static inflate overload
 * funnels into one of two that call inflateInternal with this layout resource, and both bind
 * overloads cast the result of the base-class bind for the same layout. Overloads without a
 * component argument fill in the default data binding component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChatroomLotteryDrawBinding extends ViewDataBinding {

  @NonNull
  public final TextView agreeWithAgreementText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ScrollView containerScroll;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The view arguments are stored in the fields in the order given, so a subclass must pass the
   * views in exactly this parameter order. _localFieldCount goes to the base class unchanged.
   */
  public ModuleChatroomLotteryDrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeWithAgreementText, TextView cancelText,
      TextView confirmText, ScrollView containerScroll, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeWithAgreementText = agreeWithAgreementText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.containerScroll = containerScroll;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates with a null parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree; a non-null root supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the instance comes from the data binding
    // runtime for this layout.
    return ViewDataBinding.<ModuleChatroomLotteryDrawBinding>inflateInternal(inflater, R.layout.module_chatroom_lottery_draw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomLotteryDrawBinding>inflateInternal(inflater, R.layout.module_chatroom_lottery_draw, null, false, component);
  }

  public static ModuleChatroomLotteryDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomLotteryDrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is asked for this layout resource, and its result is cast to this type.
    return (ModuleChatroomLotteryDrawBinding)bind(component, view, R.layout.module_chatroom_lottery_draw);
  }
}
