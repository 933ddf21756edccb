/*
 * Holds references to the three views of the module_login_comm_title_layout layout: a back
 * ImageView, a ConstraintLayout root and a title TextView. It also offers static factories that
 * inflate that layout or wrap an existing view of it. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the same layout resource.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginCommTitleLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id btn_back, slot 1.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from id titleText, slot 2.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The root is the second parameter, between btnBack and titleText, so a subclass must pass slot
   * 0 in that middle position.
   */
  public ModuleLoginCommTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ModuleLoginCommTitleLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginCommTitleLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleLoginCommTitleLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ModuleLoginCommTitleLayoutBinding>inflateInternal(inflater, R.layout.module_login_comm_title_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleLoginCommTitleLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any parent.
    return ViewDataBinding.<ModuleLoginCommTitleLayoutBinding>inflateInternal(inflater, R.layout.module_login_comm_title_layout, null, false, component);
  }

  public static ModuleLoginCommTitleLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginCommTitleLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for an existing root view of this layout and casts it to this type.
    return (ModuleLoginCommTitleLayoutBinding)bind(component, view, R.layout.module_login_comm_title_layout);
  }
}
