/*
 * Gives typed, non-null access to the title bar, back area, title text, web view and two buttons
 * of the activity_agreement_webvew layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the base
 * bind with the same id, so the paths differ only in whether the views are created or already
 * exist. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

import com.tencent.smtt.sdk.WebView;

public abstract class ActivityAgreementWebvewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * This web view is the one from the com.tencent.smtt.sdk package, not android.webkit.WebView, so
   * code using the field works with that SDK's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only stores the views a subclass has already looked up from the inflated layout;
   * _localFieldCount tells the base how many observable fields it tracks.
   */
  public ActivityAgreementWebvewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnComfirm, LinearLayout llBack,
      RelativeLayout rlTitle, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAgreementWebvewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityAgreementWebvewBinding>inflateInternal(inflater, R.layout.activity_agreement_webvew, null, false, component);
  }

  @NonNull
  public static ActivityAgreementWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementWebvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementWebvewBinding>inflateInternal(inflater, R.layout.activity_agreement_webvew, root, attachToRoot, component);
  }

  public static ActivityAgreementWebvewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementWebvewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base call which binding to build for the view, and the cast narrows
    // the result to this type.
    return (ActivityAgreementWebvewBinding)bind(component, view, R.layout.activity_agreement_webvew);
  }
}
