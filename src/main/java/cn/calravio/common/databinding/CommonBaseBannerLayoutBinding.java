/*
 * Wraps a layout whose only named member is an included banner, exposed as a nested
 * CommonBannerLayoutBinding. The static bind and inflate overloads all resolve to
 * ViewDataBinding's bind or inflateInternal with R.layout.common_base_banner_layout, and the short
 * forms supply DataBindingUtil's default component.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class CommonBaseBannerLayoutBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included banner layout, so its views are reached through this object
   * rather than as direct fields.
   */
  @NonNull
  public final CommonBannerLayoutBinding bannerLayout;

  /**
   * Stores the child binding that the concrete subclass takes from slot 1 of its mapped array.
   */
  public CommonBaseBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBannerLayoutBinding bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
  }

  public static CommonBaseBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBaseBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBaseBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for the view belongs to
    // common_base_banner_layout.
    return (CommonBaseBannerLayoutBinding)bind(component, view, R.layout.common_base_banner_layout);
  }

  @Deprecated
  @NonNull
  public static CommonBaseBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag for the outer layout; the included banner is
    // inflated as part of it.
    return (CommonBaseBannerLayoutBinding)inflateInternal(inflater, R.layout.common_base_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBaseBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBaseBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view hierarchy.
    return (CommonBaseBannerLayoutBinding)inflateInternal(inflater, R.layout.common_base_banner_layout, null, false, component);
  }
}
