/*
 * Declares the typed view holder for the teenager model layout, with three public final view
 * fields set once by the constructor. Its static factories either bind an already inflated view or
 * inflate the layout. Each factory without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. That
 * counterpart calls bind or inflateInternal with
 * R.layout.module_usercenter_activity_teenager_model and casts the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityTeenagerModelBinding extends ViewDataBinding {

  // views
  @NonNull
  public final Button llBack;
  @NonNull
  public final LinearLayout llBackContainer;
  @NonNull
  public final TextView tvHead;

  /**
   * Subclasses pass views in this order: the Button comes first and is stored as llBack, then the
   * LinearLayout as llBackContainer, then the TextView as tvHead.
   */
  public ModuleUsercenterActivityTeenagerModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button llBack, LinearLayout llBackContainer, TextView tvHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llBackContainer = llBackContainer;
    this.tvHead = tvHead;
  }

  /**
   * The view should be the root of this layout, because the result of bind is cast to this type.
   */
  public static ModuleUsercenterActivityTeenagerModelBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityTeenagerModelBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTeenagerModelBinding) bind(bindingComponent, view, R.layout.module_usercenter_activity_teenager_model);
  }

  /**
   * Inflates with no parent, the same as passing null and false to the three-argument form.
   */
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTeenagerModelBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_teenager_model, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTeenagerModelBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTeenagerModelBinding) inflateInternal(inflater, R.layout.module_usercenter_activity_teenager_model, null, false, bindingComponent);
  }
}
