/*
 * Typed access to the activity_entertainment_serach layout: eleven views exposed as final fields,
 * set once by the constructor. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with this layout id. The bind overloads end in ViewDataBinding.bind with the same id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The object returned is the
 * concrete subclass, which does the view lookup, so callers work through this type only.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class ActivityEntertainmentSerachBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClearHistory;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView imgClearInput;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final EditText txtSearch;

  /**
   * Each view argument must already be the view with the matching id in this layout.
   * _localFieldCount is the number of observable fields tracked, and the subclass passes 0.
   */
  protected ActivityEntertainmentSerachBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClearHistory, TextView btnSearch, LinearLayout emptyLayout, LinearLayout errorLayout, RecyclerView historyRecyclerView, ImageView imgClearInput, LinearLayout llResult, LinearLayout llSearchHistory, RecyclerView resultRecyclerView, ImageView titleBack, EditText txtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearHistory = btnClearHistory;
    this.btnSearch = btnSearch;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.imgClearInput = imgClearInput;
    this.llResult = llResult;
    this.llSearchHistory = llSearchHistory;
    this.resultRecyclerView = resultRecyclerView;
    this.titleBack = titleBack;
    this.txtSearch = txtSearch;
  }

  @NonNull
  public static ActivityEntertainmentSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEntertainmentSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityEntertainmentSerachBinding>inflateInternal(inflater, R.layout.activity_entertainment_serach, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntertainmentSerachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEntertainmentSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
    // a view tree itself.
    return ViewDataBinding.<ActivityEntertainmentSerachBinding>inflateInternal(inflater, R.layout.activity_entertainment_serach, null, false, component);
  }

  public static ActivityEntertainmentSerachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEntertainmentSerachBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an activity_entertainment_serach layout, since the
    // result is cast to this binding type.
    return (ActivityEntertainmentSerachBinding)bind(component, view, R.layout.activity_entertainment_serach);
  }
}
