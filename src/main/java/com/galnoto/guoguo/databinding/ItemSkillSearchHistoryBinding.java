/*
 * Holds the typed views of the item_skill_search_history layout. A concrete subclass passes its
 * title TextView to the constructor, which keeps it in the public final field tvTitle. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_skill_search_history, and the shorter forms first supply
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view already inflated from that layout
 * instead of inflating a new tree.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class ItemSkillSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ItemSkillSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSkillSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates, so both forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params, and a null
    // root gives none.
    return ViewDataBinding.<ItemSkillSearchHistoryBinding>inflateInternal(inflater, R.layout.item_skill_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkillSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent and without attaching; layout params come from the parent
    // that adds it.
    return ViewDataBinding.<ItemSkillSearchHistoryBinding>inflateInternal(inflater, R.layout.item_skill_search_history, null, false, component);
  }

  public static ItemSkillSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkillSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from item_skill_search_history, the layout id passed to
    // ViewDataBinding.bind.
    return (ItemSkillSearchHistoryBinding)bind(component, view, R.layout.item_skill_search_history);
  }
}
