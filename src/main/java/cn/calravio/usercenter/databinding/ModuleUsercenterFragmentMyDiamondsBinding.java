/*
 * Declares the typed view fields for the diamonds layout and the static entry points that inflate
 * it or bind to it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin asks
 * ViewDataBinding to inflate R.layout.module_usercenter_fragment_my_diamonds or to bind an
 * existing view, and the concrete subclass then supplies the views through the constructor. The
 * fields are final and set once in that constructor, so the view references stay fixed for the
 * life of the binding.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentMyDiamondsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivFirstRecharge;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llNobleDiamond;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountStatement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmountDiamonds;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvNobleDiamonds;

  @NonNull
  public final TextView tvNobleExpire;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * The view parameters arrive in the same order the subclass reads them from its bindings array,
   * slots 1 through 17, and changing this order without changing the subclass makes its casts
   * fail. _localFieldCount is the number of observable fields tracked, and the subclass passes 0.
   */
  public ModuleUsercenterFragmentMyDiamondsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRecharge, EditText etAmount, ImageView ivAliCheck,
      ImageView ivFirstRecharge, ImageView ivWxCheck, LinearLayout llAliPay,
      LinearLayout llNobleDiamond, LinearLayout llWxPay, RecyclerView recyclerView,
      TextView tvAccountStatement, TextView tvAgreement, TextView tvAmountDiamonds,
      TextView tvAmountHint, TextView tvDiamonds, TextView tvNobleDiamonds, TextView tvNobleExpire,
      TextView tvPayPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.etAmount = etAmount;
    this.ivAliCheck = ivAliCheck;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivWxCheck = ivWxCheck;
    this.llAliPay = llAliPay;
    this.llNobleDiamond = llNobleDiamond;
    this.llWxPay = llWxPay;
    this.recyclerView = recyclerView;
    this.tvAccountStatement = tvAccountStatement;
    this.tvAgreement = tvAgreement;
    this.tvAmountDiamonds = tvAmountDiamonds;
    this.tvAmountHint = tvAmountHint;
    this.tvDiamonds = tvDiamonds;
    this.tvNobleDiamonds = tvNobleDiamonds;
    this.tvNobleExpire = tvNobleExpire;
    this.tvPayPrice = tvPayPrice;
  }

  /**
   * Inflates the layout using root for layout parameters, and adds the new tree to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ModuleUsercenterFragmentMyDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentMyDiamondsBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_diamonds, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is inflated detached, so the root element gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ModuleUsercenterFragmentMyDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentMyDiamondsBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_diamonds, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout, because the library looks up the binding
   * class registered for that layout and the result is cast to this type.
   */
  public static ModuleUsercenterFragmentMyDiamondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentMyDiamondsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentMyDiamondsBinding)bind(component, view, R.layout.module_usercenter_fragment_my_diamonds);
  }
}
