/*
 * Declares the typed holder for item_my_sound_recorder, exposing two child views: a RecyclerView
 * and an AppCompatTextView. Its static helpers either inflate that layout or wrap an inflated
 * view, each routing to ViewDataBinding with R.layout.item_my_sound_recorder. The shorter
 * overloads supply DataBindingUtil's default component. The root view itself is not a field here.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.R;

public abstract class ItemMySoundRecorderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView soundRecorderText;

  /**
   * Argument order is recyclerView, then soundRecorderText; ItemMySoundRecorderBindingImpl passes
   * slot 2, then slot 1, to match.
   */
  public ItemMySoundRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView soundRecorderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.soundRecorderText = soundRecorderText;
  }

  @NonNull
  public static ItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent, if given, supplies layout parameters; attachToParent decides whether the new
    // root is added to it.
    return ViewDataBinding.<ItemMySoundRecorderBinding>inflateInternal(inflater, R.layout.item_my_sound_recorder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMySoundRecorderBinding>inflateInternal(inflater, R.layout.item_my_sound_recorder, null, false, component);
  }

  public static ItemMySoundRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySoundRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_my_sound_recorder for this cast to hold.
    return (ItemMySoundRecorderBinding)bind(component, view, R.layout.item_my_sound_recorder);
  }
}
