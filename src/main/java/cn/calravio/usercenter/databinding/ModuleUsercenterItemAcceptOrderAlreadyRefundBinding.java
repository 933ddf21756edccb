/*
 * Holds the eleven views of the module_usercenter_item_accept_order_already_refund layout and
 * offers static inflate and bind factories for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads in
 * ViewDataBinding.bind, so which instance comes back is decided by the data binding runtime. The
 * no-component overloads fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * After construction every field points at a view inside the inflated layout, read directly by
 * callers instead of searched for.
 */
public abstract class ModuleUsercenterItemAcceptOrderAlreadyRefundBinding extends ViewDataBinding {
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
   * Subclasses pass views by position, so this parameter order is binding: rootLayout comes before
   * chatLayout here, unlike the completed-order binding.
   */
  public ModuleUsercenterItemAcceptOrderAlreadyRefundBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RadiusImageView avatarImage, AppCompatImageView skillImage,
      LinearLayout rootLayout, LinearLayout chatLayout, TextView chatText, TextView nickNameText,
      TextView payDiamondText, TextView priceText, TextView skillNameText, TextView skillNumberText,
      TextView statusText) {
    // Passes the observable field count to the base class, which uses it to size its change
    // listeners; the subclass shown uses 0.
    super(_bindingComponent, _root, _localFieldCount);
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
   * Shortcut that inflates with no parent and returns an unattached view hierarchy.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is false, root only provides layout params; when
   * attachToRoot is true the inflated view is added to root at once.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, and the generic argument types the result
    // as this binding.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderAlreadyRefundBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_already_refund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach make this the target of the one-argument inflate.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderAlreadyRefundBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_already_refund, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; view should be the layout's root.
   */
  public static ModuleUsercenterItemAcceptOrderAlreadyRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ModuleUsercenterItemAcceptOrderAlreadyRefundBinding)bind(component, view, R.layout.module_usercenter_item_accept_order_already_refund);
  }
}
