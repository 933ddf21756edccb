/*
 * Exposes the four id-bearing views of the integrate layout, a SlidingTabLayout, a ViewPager and
 * two TextViews, together with the static factories that create the binding. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to their deprecated twins.
 * Those twins inflate R.layout.module_usercenter_fragment_my_integrate through ViewDataBinding, or
 * bind an existing root of it.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.common.view.tablayout.SlidingTabLayout;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentMyIntegrateBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAccountStatement;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The argument order matches slots 1 to 4 read by the subclass, so reordering only one side
   * pairs a view with the wrong cast.
   */
  public ModuleUsercenterFragmentMyIntegrateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, TextView tvAccountStatement,
      TextView tvIntegral, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvAccountStatement = tvAccountStatement;
    this.tvIntegral = tvIntegral;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot set to true adds the inflated tree to root; set to false, root still supplies the
   * layout parameters.
   */
  @NonNull
  public static ModuleUsercenterFragmentMyIntegrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyIntegrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentMyIntegrateBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_integrate, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentMyIntegrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyIntegrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentMyIntegrateBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_integrate, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout using the default component. The result is cast
   * to this class, so view must come from this layout.
   */
  public static ModuleUsercenterFragmentMyIntegrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentMyIntegrateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentMyIntegrateBinding)bind(component, view, R.layout.module_usercenter_fragment_my_integrate);
  }
}
