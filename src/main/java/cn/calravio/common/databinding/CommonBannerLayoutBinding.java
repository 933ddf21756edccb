/*
 * Holds typed references to the banner layout's root container, its text, its action frame, its
 * image, its three guidelines and its horizontal scroll view. The concrete subclass builds the
 * views and hands them to the constructor in a fixed order. Every static bind or inflate overload
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.common_banner_layout. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class CommonBannerLayoutBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view; the concrete subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout bannerRoomLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final Guideline endGuildeline;

  @NonNull
  public final ImageView enterRoomWebp1;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final HorizontalScrollView scrollBannerLay;

  /**
   * The argument order must match the order in which the subclass passes its cast slots; for
   * example, bannerText receives slot 4 and btnAction receives slot 7. Swapping two arguments of
   * the same type, such as the guidelines, would compile but bind the wrong views.
   */
  public CommonBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerRoomLayout, TextView bannerText, FrameLayout btnAction,
      Guideline endGuildeline, ImageView enterRoomWebp1, Guideline guideline,
      Guideline guidelineStart, HorizontalScrollView scrollBannerLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRoomLayout = bannerRoomLayout;
    this.bannerText = bannerText;
    this.btnAction = btnAction;
    this.endGuildeline = endGuildeline;
    this.enterRoomWebp1 = enterRoomWebp1;
    this.guideline = guideline;
    this.guidelineStart = guidelineStart;
    this.scrollBannerLay = scrollBannerLay;
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static CommonBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for the view belongs to
    // common_banner_layout.
    return (CommonBannerLayoutBinding)bind(component, view, R.layout.common_banner_layout);
  }

  @Deprecated
  @NonNull
  public static CommonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Honours the caller's parent and attach flag when inflating the layout.
    return (CommonBannerLayoutBinding)inflateInternal(inflater, R.layout.common_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates the layout without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned detached.
    return (CommonBannerLayoutBinding)inflateInternal(inflater, R.layout.common_banner_layout, null, false, component);
  }
}
