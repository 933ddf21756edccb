/*
 * Gives typed access to the twelve views of the module_usercenter_item_accept_order_in_hand
 * layout, including a Button that the two layouts above lack. Static inflate overloads route to
 * ViewDataBinding.inflateInternal, and bind overloads to ViewDataBinding.bind, each with this
 * layout id; overloads that omit a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor stores views handed in by a subclass, so callers use the fields once a factory has
 * returned.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

/**
 * All twelve fields are final and non-null after construction, so they stay fixed for the life of
 * the binding.
 */
public abstract class ModuleUsercenterItemAcceptOrderInHandBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView skillImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView payDiamondText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView skillNameText;

  @NonNull
  public final TextView skillNumberText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order is fixed for subclasses: confirmButton comes first, then the views shared with
   * the other item bindings, with rootLayout before chatLayout.
   */
  public ModuleUsercenterItemAcceptOrderInHandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, RadiusImageView avatarImage,
      AppCompatImageView skillImage, LinearLayout rootLayout, LinearLayout chatLayout,
      TextView chatText, TextView nickNameText, TextView payDiamondText, TextView priceText,
      TextView skillNameText, TextView skillNumberText, TextView statusText) {
    // The local field count sizes the base class's observable tracking; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.avatarImage = avatarImage;
    this.skillImage = skillImage;
    this.rootLayout = rootLayout;
    this.chatLayout = chatLayout;
    this.chatText = chatText;
    this.nickNameText = nickNameText;
    this.payDiamondText = payDiamondText;
    this.priceText = priceText;
    this.skillNameText = skillNameText;
    this.skillNumberText = skillNumberText;
    this.statusText = statusText;
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderInHandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only borrows root's layout params; true also adds the
   * view to root.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderInHandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderInHandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed is this binding's own, which is what makes the cast to this type hold.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderInHandBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_in_hand, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderInHandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach are the defaults for the one-argument inflate.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderInHandBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_in_hand, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a reused list row; view should be that
   * layout's root.
   */
  public static ModuleUsercenterItemAcceptOrderInHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderInHandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for this layout id is cast back to this type.
    return (ModuleUsercenterItemAcceptOrderInHandBinding)bind(component, view, R.layout.module_usercenter_item_accept_order_in_hand);
  }
}
