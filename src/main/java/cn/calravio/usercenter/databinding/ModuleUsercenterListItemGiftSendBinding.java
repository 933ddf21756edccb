/*
 * Gives typed access to the six views of the module_usercenter_list_item_gift_send layout: five
 * text views and one plain View. inflate creates the layout fresh, and bind attaches to an
 * existing view from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which reach
 * ViewDataBinding with this layout's id.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterListItemGiftSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diamondNum;

  /**
   * Typed only as View, so only methods common to every view are available on it without a cast.
   */
  @NonNull
  public final View giftBackground;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView tvReceiveStatus;

  @NonNull
  public final TextView userName;

  /**
   * The arguments arrive in the order ViewDataBinding resolved them and are assigned one to one to
   * the final fields.
   */
  public ModuleUsercenterListItemGiftSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView diamondNum, View giftBackground,
      TextView giftNum, TextView tvReceiveStatus, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.diamondNum = diamondNum;
    this.giftBackground = giftBackground;
    this.giftNum = giftNum;
    this.tvReceiveStatus = tvReceiveStatus;
    this.userName = userName;
  }

  @NonNull
  public static ModuleUsercenterListItemGiftSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterListItemGiftSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the null-root overloads, a non-null root here supplies layout parameters even when
    // attachToRoot is false.
    return ViewDataBinding.<ModuleUsercenterListItemGiftSendBinding>inflateInternal(inflater, R.layout.module_usercenter_list_item_gift_send, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterListItemGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterListItemGiftSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterListItemGiftSendBinding>inflateInternal(inflater, R.layout.module_usercenter_list_item_gift_send, null, false, component);
  }

  public static ModuleUsercenterListItemGiftSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterListItemGiftSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the gift send layout id, so the cast holds only for a view inflated from that layout.
    return (ModuleUsercenterListItemGiftSendBinding)bind(component, view, R.layout.module_usercenter_list_item_gift_send);
  }
}
