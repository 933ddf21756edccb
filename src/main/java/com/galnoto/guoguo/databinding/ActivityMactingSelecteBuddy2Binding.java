/*
 * Gives typed access to the ten views with ids in the activity_macting_selecte_buddy2 layout.
 * These are an SVGAImageView, five TextViews, an ImageView, a ConstraintLayout and two
 * DiscreteScrollView lists. The static inflate and bind methods pass
 * R.layout.activity_macting_selecte_buddy2 to the data binding runtime, which returns a concrete
 * subclass such as ActivityMactingSelecteBuddy2BindingImpl. That subclass's constructor fills each
 * final field exactly once. Since no variables are declared, callers set view content directly
 * through these fields.
 */
package com.galnoto.guoguo.databinding;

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
import com.galnoto.guoguo.findbuddy.discretescrollview.DiscreteScrollView;

import com.galnoto.guoguo.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityMactingSelecteBuddy2Binding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView buddyAnimView;

  @NonNull
  public final TextView buddyNumText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView haveBuddyNumText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final ImageView titleBackImage;

  /**
   * A ConstraintLayout with its own id, separate from the root ConstraintLayout that the Impl
   * keeps privately.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DiscreteScrollView verticalList1;

  @NonNull
  public final DiscreteScrollView verticalList2;

  /**
   * The parameters arrive in the order the Impl casts its bindings array, alphabetical by id;
   * _localFieldCount sizes ViewDataBinding's observed-field table.
   */
  protected ActivityMactingSelecteBuddy2Binding(Object _bindingComponent, View _root, int _localFieldCount, SVGAImageView buddyAnimView, TextView buddyNumText, TextView cancelButton, TextView haveBuddyNumText, TextView secondTitleText, ImageView titleBackImage, ConstraintLayout titleBar, TextView titleText, DiscreteScrollView verticalList1, DiscreteScrollView verticalList2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buddyAnimView = buddyAnimView;
    this.buddyNumText = buddyNumText;
    this.cancelButton = cancelButton;
    this.haveBuddyNumText = haveBuddyNumText;
    this.secondTitleText = secondTitleText;
    this.titleBackImage = titleBackImage;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.verticalList1 = verticalList1;
    this.verticalList2 = verticalList2;
  }

  @NonNull
  public static ActivityMactingSelecteBuddy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is
    // added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMactingSelecteBuddy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's resource id; the generic
    // type fixes the returned binding class.
    return ViewDataBinding.<ActivityMactingSelecteBuddy2Binding>inflateInternal(inflater, R.layout.activity_macting_selecte_buddy2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMactingSelecteBuddy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMactingSelecteBuddy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMactingSelecteBuddy2Binding>inflateInternal(inflater, R.layout.activity_macting_selecte_buddy2, null, false, component);
  }

  public static ActivityMactingSelecteBuddy2Binding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated, which should be this layout's root,
    // instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMactingSelecteBuddy2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the runtime maps the view to activity_macting_selecte_buddy2.
    return (ActivityMactingSelecteBuddy2Binding)bind(component, view, R.layout.activity_macting_selecte_buddy2);
  }
}
