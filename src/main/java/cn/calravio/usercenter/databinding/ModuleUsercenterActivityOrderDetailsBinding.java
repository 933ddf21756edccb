/*
 * Exposes the 22 identified views of the module_usercenter_activity_order_details layout as final
 * fields the constructor sets once. They are sixteen TextViews, three ImageViews, two
 * LinearLayouts and a CountdownView. The static inflate and bind methods hand the layout resource
 * to ViewDataBinding, which creates the concrete subclass; the subclass resolves every view and
 * passes it here. Overloads without a component argument forward using DataBindingUtil's default
 * component, so callers normally need only inflate(inflater) or bind(view).
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;
import cn.iwgang.countdownview.CountdownView;

public abstract class ModuleUsercenterActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSkillLogo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdownPrefix;

  @NonNull
  public final TextView tvCountdownSuffix;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final TextView tvSkillPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the views in alphabetical order of their field names, matching the subclass's
   * bindings[1] through bindings[22]. Sixteen of the parameters are TextView, so a misplaced
   * argument would compile and silently point a field at the wrong text.
   */
  public ModuleUsercenterActivityOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView btnRefund, CountdownView cvCountdown,
      ImageView ivAvatar, ImageView ivCopy, ImageView ivSkillLogo, LinearLayout llBack,
      LinearLayout llBottom, TextView tvCompleteTime, TextView tvCount, TextView tvCountdownPrefix,
      TextView tvCountdownSuffix, TextView tvCoupon, TextView tvCreateTime, TextView tvName,
      TextView tvOrderId, TextView tvOriginalPrice, TextView tvPayAmount, TextView tvPayTime,
      TextView tvSkillName, TextView tvSkillPrice, TextView tvStatus) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnRefund = btnRefund;
    this.cvCountdown = cvCountdown;
    this.ivAvatar = ivAvatar;
    this.ivCopy = ivCopy;
    this.ivSkillLogo = ivSkillLogo;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCount = tvCount;
    this.tvCountdownPrefix = tvCountdownPrefix;
    this.tvCountdownSuffix = tvCountdownSuffix;
    this.tvCoupon = tvCoupon;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayAmount = tvPayAmount;
    this.tvPayTime = tvPayTime;
    this.tvSkillName = tvSkillName;
    this.tvSkillPrice = tvSkillPrice;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ModuleUsercenterActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this class's layout id. The generic type argument fixes
    // the return type, so callers receive this binding without a cast.
    return ViewDataBinding.<ModuleUsercenterActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false. The root view comes back detached and with no
    // parent-derived layout parameters, suitable for setContentView.
    return ViewDataBinding.<ModuleUsercenterActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_order_details, null, false, component);
  }

  public static ModuleUsercenterActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from this layout. The returned object is the
    // concrete subclass chosen for that layout id.
    return (ModuleUsercenterActivityOrderDetailsBinding)bind(component, view, R.layout.module_usercenter_activity_order_details);
  }
}
