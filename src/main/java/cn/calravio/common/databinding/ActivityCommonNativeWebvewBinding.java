/*
 * Gives typed, non-null access to the back area, title bar, title text and web view of the
 * activity_common_native_webvew layout. The web view here is the platform android.webkit.WebView.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id and every
 * bind overload reaches the base bind with it; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class ActivityCommonNativeWebvewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the views passed in by a subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public ActivityCommonNativeWebvewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, RelativeLayout rlTitle, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommonNativeWebvewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonNativeWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root is not added to any parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<ActivityCommonNativeWebvewBinding>inflateInternal(inflater, R.layout.activity_common_native_webvew, null, false, component);
  }

  @NonNull
  public static ActivityCommonNativeWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonNativeWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonNativeWebvewBinding>inflateInternal(inflater, R.layout.activity_common_native_webvew, root, attachToRoot, component);
  }

  public static ActivityCommonNativeWebvewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonNativeWebvewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to build for the view, and the cast narrows the
    // result to this type.
    return (ActivityCommonNativeWebvewBinding)bind(component, view, R.layout.activity_common_native_webvew);
  }
}
