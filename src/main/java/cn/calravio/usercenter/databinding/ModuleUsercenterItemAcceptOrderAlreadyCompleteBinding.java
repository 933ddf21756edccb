/*
 * Exposes the eleven views of the module_usercenter_item_accept_order_already_complete layout as
 * final fields, with static factories that either inflate that layout or wrap a view already
 * inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind, both with this layout id, so the data binding runtime builds
 * the instance returned. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() down.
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
 * The fields are final and set once by the constructor, so after inflate or bind callers read
 * views straight from them without findViewById.
 */
public abstract class ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView skillImage;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout rootLayout;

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
   * Views arrive positionally, so a subclass must pass them in exactly this order; here chatLayout
   * precedes rootLayout, the reverse of the refund binding's constructor.
   */
  public ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RadiusImageView avatarImage, AppCompatImageView skillImage,
      LinearLayout chatLayout, LinearLayout rootLayout, TextView chatText, TextView nickNameText,
      TextView payDiamondText, TextView priceText, TextView skillNameText, TextView skillNumberText,
      TextView statusText) {
    // _localFieldCount is how many observable fields the base class tracks for change callbacks;
    // the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.skillImage = skillImage;
    this.chatLayout = chatLayout;
    this.rootLayout = rootLayout;
    this.chatText = chatText;
    this.nickNameText = nickNameText;
    this.payDiamondText = payDiamondText;
    this.priceText = priceText;
    this.skillNameText = skillNameText;
    this.skillNumberText = skillNumberText;
    this.statusText = statusText;
  }

  /**
   * Inflates with no parent and no attaching, by way of the two-argument overload.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false lets the parent supply only layout params, the usual
   * pairing in a list adapter that adds rows itself.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast to this type holds because the layout id passed is the one this binding belongs to.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_already_complete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_already_complete, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout, such as a recycled row; view should be the
   * layout's root.
   */
  public static ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id, which is cast back to this
    // type.
    return (ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding)bind(component, view, R.layout.module_usercenter_item_accept_order_already_complete);
  }
}
