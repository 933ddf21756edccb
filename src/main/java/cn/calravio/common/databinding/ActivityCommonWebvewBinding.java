/*
 * Gives typed, non-null access to eleven views of the activity_common_webvew layout: title bar,
 * back and content areas, an enter row with its text, a sign-protocol area, two RadiusTextView
 * fields, the title, a text field and a web view. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id and every bind overload reaches the base
 * bind with it; overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;
import cn.calravio.common.view.radius.widget.RadiusTextView;

import com.tencent.smtt.sdk.WebView;

public abstract class ActivityCommonWebvewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llSignProtocol;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RadiusTextView tvAcation;

  @NonNull
  public final RadiusTextView tvBack;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText txtUrl;

  /**
   * This web view comes from the com.tencent.smtt.sdk package, not android.webkit.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters follow field order; a subclass must pass views in exactly this order, since the
   * four LinearLayout and two RadiusTextView parameters could be swapped without a type error.
   */
  public ActivityCommonWebvewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llContent, LinearLayout llEnter,
      LinearLayout llSignProtocol, RelativeLayout rlTitle, RadiusTextView tvAcation,
      RadiusTextView tvBack, TextView tvEnter, TextView tvTitle, EditText txtUrl, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llContent = llContent;
    this.llEnter = llEnter;
    this.llSignProtocol = llSignProtocol;
    this.rlTitle = rlTitle;
    this.tvAcation = tvAcation;
    this.tvBack = tvBack;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
    this.txtUrl = txtUrl;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommonWebvewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is created detached, without a parent's layout
    // parameters.
    return ViewDataBinding.<ActivityCommonWebvewBinding>inflateInternal(inflater, R.layout.activity_common_webvew, null, false, component);
  }

  @NonNull
  public static ActivityCommonWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; if attachToRoot is true the root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebvewBinding>inflateInternal(inflater, R.layout.activity_common_webvew, root, attachToRoot, component);
  }

  public static ActivityCommonWebvewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebvewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base call builds; the cast narrows it to this type,
    // and the one-argument bind reaches here with the default component.
    return (ActivityCommonWebvewBinding)bind(component, view, R.layout.activity_common_webvew);
  }
}
