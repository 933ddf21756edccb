/*
 * Declares the view fields and static entry points for the account manager screen's binding; the
 * Impl subclass in this package supplies the views. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Each overload without a component argument delegates to its deprecated counterpart,
 * passing DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

/**
 * The Data Binding for Layout <code>module_usercenter_activity_acccount_manager.xml</code>.
 */
public abstract class ModuleUsercenterActivityAcccountManagerBinding extends ViewDataBinding {

  /**
   * In the Impl this holds the view with id btnLogOut, cast to TextView.
   */
  @NonNull
  public final TextView logOutButtonText;

  /**
   * Filled from the view with id btnMyTradeUnion.
   */
  @NonNull
  public final Button tradeUnionButton;

  /**
   * Filled from the view with id llBack.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional, so a caller must pass the views in exactly this order; the fields
   * are final and are set only here.
   */
  public ModuleUsercenterActivityAcccountManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView logOutButtonText, Button tradeUnionButton,
      LinearLayout headerLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logOutButtonText = logOutButtonText;
    this.tradeUnionButton = tradeUnionButton;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityAcccountManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityAcccountManagerBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_acccount_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityAcccountManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root's XML layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ModuleUsercenterActivityAcccountManagerBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_acccount_manager, null, false, component);
  }

  public static ModuleUsercenterActivityAcccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityAcccountManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing view by this layout's id and narrows the result to this
    // type.
    return (ModuleUsercenterActivityAcccountManagerBinding)bind(component, view, R.layout.module_usercenter_activity_acccount_manager);
  }

  @NonNull
  public static ModuleUsercenterActivityAcccountManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityAcccountManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

}
