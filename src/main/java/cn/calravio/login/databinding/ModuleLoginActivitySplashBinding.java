/*
 * Holds references to the two views of the module_login_activity_splash layout, a RelativeLayout
 * root and an ImageView. It also offers static factories that inflate that layout or wrap an
 * existing view of it. The overloads without a component use DataBindingUtil's default component
 * and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with the
 * same layout resource.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginActivitySplashBinding extends ViewDataBinding {
  /**
   * The root of the layout, slot 0 in the Impl's array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled from the view with id splashSlogo, slot 1.
   */
  @NonNull
  public final ImageView splashSlogo;

  /**
   * Takes the root first, then the image. _localFieldCount is the number of observable fields the
   * base class watches.
   */
  public ModuleLoginActivitySplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView splashSlogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.splashSlogo = splashSlogo;
  }

  @NonNull
  public static ModuleLoginActivitySplashBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginActivitySplashBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleLoginActivitySplashBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; with true, the tree is
    // added to root.
    return ViewDataBinding.<ModuleLoginActivitySplashBinding>inflateInternal(inflater, R.layout.module_login_activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleLoginActivitySplashBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply to the root.
    return ViewDataBinding.<ModuleLoginActivitySplashBinding>inflateInternal(inflater, R.layout.module_login_activity_splash, null, false, component);
  }

  public static ModuleLoginActivitySplashBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginActivitySplashBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for an existing root view of this layout and casts it.
    return (ModuleLoginActivitySplashBinding)bind(component, view, R.layout.module_login_activity_splash);
  }
}
