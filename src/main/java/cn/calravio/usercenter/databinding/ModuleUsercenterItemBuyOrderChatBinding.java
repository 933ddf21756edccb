/*
 * Gives typed access to the views of the module_usercenter_item_buy_order_chat layout through
 * fourteen final view fields, which the constructor assigns once. Unlike the other item bindings
 * here, it adds a RelativeLayout and an extra TextView. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemBuyOrderChatBinding extends ViewDataBinding {
  /**
   * The only Button field, so it is the only one a click handler on a button can come from.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView skillImage;

  /**
   * One of two LinearLayout fields; because leftLayout and chatLayout share a type, only the
   * constructor's argument order decides which view each one gets.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * The only RelativeLayout field among these item bindings.
   */
  @NonNull
  public final RelativeLayout chatRelativeLayout;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView payDiamondText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView skillNameText;

  @NonNull
  public final TextView skillNumberText;

  @NonNull
  public final TextView chatText;

  /**
   * The last constructor parameter, after chatText, which has the same type; a subclass must pass
   * all fourteen views in exactly the declared order.
   */
  @NonNull
  public final TextView extraText;

  /**
   * Views are passed by position, so mixing up two parameters of one type, for example
   * nickNameText and statusText, compiles but binds each field to the other's view.
   */
  public ModuleUsercenterItemBuyOrderChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, RadiusImageView avatarImage, AppCompatImageView skillImage,
      LinearLayout leftLayout, LinearLayout chatLayout, RelativeLayout chatRelativeLayout,
      TextView nickNameText, TextView statusText, TextView payDiamondText, TextView priceText,
      TextView skillNameText, TextView skillNumberText, TextView chatText, TextView extraText) {
    // The parent records the component, root view and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatarImage = avatarImage;
    this.skillImage = skillImage;
    this.leftLayout = leftLayout;
    this.chatLayout = chatLayout;
    this.chatRelativeLayout = chatRelativeLayout;
    this.nickNameText = nickNameText;
    this.statusText = statusText;
    this.payDiamondText = payDiamondText;
    this.priceText = priceText;
    this.skillNameText = skillNameText;
    this.skillNumberText = skillNumberText;
    this.chatText = chatText;
    this.extraText = extraText;
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemBuyOrderChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent while leaving attachToRoot false lets the layout params come from
    // that parent and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload reaches this call, and inflateInternal returns the binding created
    // for this layout id.
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderChatBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemBuyOrderChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemBuyOrderChatBinding>inflateInternal(inflater, R.layout.module_usercenter_item_buy_order_chat, null, false, component);
  }

  public static ModuleUsercenterItemBuyOrderChatBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemBuyOrderChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on the view, and the
    // cast narrows it to this type.
    return (ModuleUsercenterItemBuyOrderChatBinding)bind(component, view, R.layout.module_usercenter_item_buy_order_chat);
  }
}
