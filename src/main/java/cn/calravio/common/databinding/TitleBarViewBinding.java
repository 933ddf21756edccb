/*
 * Exposes the three child views of the title_bar_view layout as typed fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The abstract
 * class only holds the view references; its concrete subclass finds the views and passes them into
 * the constructor. Each overload without a component argument forwards to the matching overload
 * with DataBindingUtil's default component. Every path therefore ends in ViewDataBinding's
 * inflateInternal or bind helper with R.layout.title_bar_view.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class TitleBarViewBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor and is final, so callers
   * can hold it for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView titleBarBack;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final ImageView titleIvRightBtn;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * TitleBarViewBindingImpl passes 0.
   */
  public TitleBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView titleBarBack, TextView titleBarText, ImageView titleIvRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleIvRightBtn = titleIvRightBtn;
  }

  @NonNull
  public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new view, and when attachToRoot is true the view is also
    // added to root.
    return ViewDataBinding.<TitleBarViewBinding>inflateInternal(inflater, R.layout.title_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, without parent layout params.
    return ViewDataBinding.<TitleBarViewBinding>inflateInternal(inflater, R.layout.title_bar_view, null, false, component);
  }

  public static TitleBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from title_bar_view, so the returned
    // binding is of this type.
    return (TitleBarViewBinding)bind(component, view, R.layout.title_bar_view);
  }
}
