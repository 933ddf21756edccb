/*
 * Exposes sixteen views of the module_usercenter_item_accept_order_refunding layout as final
 * fields, among them two Buttons, a CountdownView from the cn.iwgang.countdownview library, two
 * LinearLayouts and nine TextViews. Static inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads route to
 * ViewDataBinding.bind with it, so the instance returned comes from the data binding runtime.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * constructor only stores the views a subclass supplies, so the fields are usable as soon as a
 * factory returns.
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

import cn.iwgang.countdownview.CountdownView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

/**
 * Unlike the other item bindings in this document, the views carry positional names rather than
 * names tied to what they show.
 */
public abstract class ModuleUsercenterItemAcceptOrderRefundingBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Typed as the library's CountdownView, so callers reach its own API directly without casting.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView skillImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  /**
   * A subclass must pass the sixteen views in exactly this order; the two Buttons and the
   * CountdownView come first, and the nine TextViews last.
   */
  public ModuleUsercenterItemAcceptOrderRefundingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton,
      CountdownView countdownView, RadiusImageView avatarImage, AppCompatImageView skillImage,
      LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
      TextView seventhText, TextView eighthText, TextView ninthText) {
    // Hands the component, root view and observable field count to the base class, which uses the
    // count to size its change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.countdownView = countdownView;
    this.avatarImage = avatarImage;
    this.skillImage = skillImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  /**
   * Inflates with no parent and no attach, delegating to the two-argument overload.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-null root with attachToRoot false borrows root's layout params without adding
   * the view; true adds it straight away.
   */
  @NonNull
  public static ModuleUsercenterItemAcceptOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil, and the generic argument casts
    // the result to this binding.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderRefundingBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_refunding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemAcceptOrderRefundingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach are the values the one-argument inflate relies on.
    return ViewDataBinding.<ModuleUsercenterItemAcceptOrderRefundingBinding>inflateInternal(inflater, R.layout.module_usercenter_item_accept_order_refunding, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, for example one held by a view holder; view
   * should be the layout's root.
   */
  public static ModuleUsercenterItemAcceptOrderRefundingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemAcceptOrderRefundingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, which is then cast to this
    // type.
    return (ModuleUsercenterItemAcceptOrderRefundingBinding)bind(component, view, R.layout.module_usercenter_item_accept_order_refunding);
  }
}
