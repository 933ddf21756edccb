/*
 * Gives typed, final references to the five id-bearing views of the real-name authentication
 * layout: two EditText inputs, two TextViews and a LinearLayout. It also offers static factories
 * that inflate that layout or attach to an existing view. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to its twin, which passes
 * the layout resource to ViewDataBinding. The concrete subclass finds the views in the tree and
 * hands them to the constructor once.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityRealNameAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAut;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final EditText txtID;

  @NonNull
  public final EditText txtName;

  public ModuleUsercenterActivityRealNameAuthenticationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView btnAut, LinearLayout llBack, TextView tvHint,
      EditText txtID, EditText txtName) {
    // The base constructor must run before the view fields are set; it stores the component and
    // root and allocates one observer slot per local field, none when the count is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAut = btnAut;
    this.llBack = llBack;
    this.tvHint = tvHint;
    this.txtID = txtID;
    this.txtName = txtName;
  }

  @NonNull
  public static ModuleUsercenterActivityRealNameAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityRealNameAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
    // layout params for the tree's top view.
    return ViewDataBinding.<ModuleUsercenterActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_real_name_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityRealNameAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityRealNameAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the top view's layout attributes are not
    // resolved against any container.
    return ViewDataBinding.<ModuleUsercenterActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_real_name_authentication, null, false, component);
  }

  public static ModuleUsercenterActivityRealNameAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityRealNameAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout; the cast holds because the layout resource
    // selects this binding class.
    return (ModuleUsercenterActivityRealNameAuthenticationBinding)bind(component, view, R.layout.module_usercenter_activity_real_name_authentication);
  }
}
