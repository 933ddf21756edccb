/*
 * Exposes the nine identified views of the distribution_result_dialog layout as final fields, with
 * static factories that return a binding of this type. The inflate overloads route through
 * ViewDataBinding.inflateInternal with R.layout.distribution_result_dialog. The bind overloads
 * wrap an existing view. The shorter forms pass DataBindingUtil.getDefaultComponent(). Each field
 * is assigned once, from views a subclass resolves and hands to the protected constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DistributionResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView affirm;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View boss;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView peiwanhead;

  @NonNull
  public final TextView peiwanid;

  @NonNull
  public final TextView peiwanmiaoshu;

  @NonNull
  public final TextView peiwanname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView zhidaole;

  /**
   * Argument order matters. Six TextViews share a type, so swapping two still compiles but
   * silently points a field at the wrong view.
   */
  protected DistributionResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView affirm, View boss, TextView cancel, ImageView peiwanhead, TextView peiwanid, TextView peiwanmiaoshu, TextView peiwanname, RecyclerView recyclerView, TextView zhidaole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affirm = affirm;
    this.boss = boss;
    this.cancel = cancel;
    this.peiwanhead = peiwanhead;
    this.peiwanid = peiwanid;
    this.peiwanmiaoshu = peiwanmiaoshu;
    this.peiwanname = peiwanname;
    this.recyclerView = recyclerView;
    this.zhidaole = zhidaole;
  }

  /**
   * root gives layout parameters, and attachToRoot decides whether the result is added to root,
   * following LayoutInflater.
   */
  @NonNull
  public static DistributionResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistributionResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DistributionResultDialogBinding>inflateInternal(inflater, R.layout.distribution_result_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static DistributionResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistributionResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DistributionResultDialogBinding>inflateInternal(inflater, R.layout.distribution_result_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from distribution_result_dialog, using the default component.
   */
  public static DistributionResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistributionResultDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DistributionResultDialogBinding)bind(component, view, R.layout.distribution_result_dialog);
  }
}
