/*
 * Exposes typed fields for a back button, a header container and a title text, filled in by a
 * concrete subclass. All the static bind and inflate overloads resolve to ViewDataBinding's bind
 * or inflateInternal with R.layout.comm_title_layout. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package cn.calravio.common.databinding;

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

import cn.calravio.common.R;

public abstract class CommTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views that the concrete subclass takes from its mapped slots. _localFieldCount
   * tells the base class how many observed fields to track.
   */
  public CommTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ConstraintLayout layoutHeader, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.titleText = titleText;
  }

  public static CommTitleLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so callers that do not configure one get the same result as the
    // deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for this view belongs to
    // comm_title_layout.
    return (CommTitleLayoutBinding)bind(component, view, R.layout.comm_title_layout);
  }

  @Deprecated
  @NonNull
  public static CommTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through, so the root's layout params come from
    // that parent.
    return (CommTitleLayoutBinding)inflateInternal(inflater, R.layout.comm_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back unattached and
    // without parent layout params.
    return (CommTitleLayoutBinding)inflateInternal(inflater, R.layout.comm_title_layout, null, false, component);
  }
}
