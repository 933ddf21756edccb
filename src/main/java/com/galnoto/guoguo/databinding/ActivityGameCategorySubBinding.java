/*
 * Typed access to the activity_game_category_sub layout: seven views, among them a
 * SmartRefreshLayout and a RecyclerView, exposed as final fields set once by the constructor. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads go through ViewDataBinding.bind. Overloads without a component use the default binding
 * component, and the concrete subclass does the view lookup.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGameCategorySubBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView genderFilterText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments arrive in field order from the subclass and must be the views carrying the
   * matching ids. The local field count passed is 0.
   */
  protected ActivityGameCategorySubBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, LinearLayout emptyLayout, ImageView gameLogo, TextView genderFilterText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyLayout = emptyLayout;
    this.gameLogo = gameLogo;
    this.genderFilterText = genderFilterText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityGameCategorySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCategorySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ActivityGameCategorySubBinding>inflateInternal(inflater, R.layout.activity_game_category_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameCategorySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCategorySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityGameCategorySubBinding>inflateInternal(inflater, R.layout.activity_game_category_sub, null, false, component);
  }

  public static ActivityGameCategorySubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameCategorySubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_game_category_sub for the cast to this binding type to
    // hold.
    return (ActivityGameCategorySubBinding)bind(component, view, R.layout.activity_game_category_sub);
  }
}
