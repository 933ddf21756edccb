/*
 * Declares typed handles for the sixteen views of the module_chartroom_dialog_gift_knapsack
 * layout, plus static entry points that inflate that layout or bind an existing view of it. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to a deprecated overload. That overload calls inflateInternal or bind with this layout resource.
 * The Impl subclass in this package locates the views and passes them to the constructor, after
 * which every field is final and never reassigned.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.PageIndicatorView;

public abstract class ModuleChartroomDialogGiftKnapsackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final PageIndicatorView circleIndicator;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EditText hideEditText;

  @NonNull
  public final ImageView imageZS;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final View outSide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textZSCount;

  @NonNull
  public final TextView topTipText;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. The Impl passes
   * its bindings slots in exactly this sequence, so any change here must be mirrored in its cast
   * list.
   */
  public ModuleChartroomDialogGiftKnapsackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, TextView btnSend,
      PageIndicatorView circleIndicator, FrameLayout container, ImageView emptyImage,
      TextView emptyText, LinearLayout emptyView, FrameLayout fragmentContainer,
      EditText hideEditText, ImageView imageZS, LinearLayout listLayout, View outSide,
      RecyclerView recyclerView, TextView textSelect, TextView textZSCount, TextView topTipText) {
    // _localFieldCount sizes the base class's tracking of observable fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnSend = btnSend;
    this.circleIndicator = circleIndicator;
    this.container = container;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.hideEditText = hideEditText;
    this.imageZS = imageZS;
    this.listLayout = listLayout;
    this.outSide = outSide;
    this.recyclerView = recyclerView;
    this.textSelect = textSelect;
    this.textZSCount = textZSCount;
    this.topTipText = topTipText;
  }

  @NonNull
  public static ModuleChartroomDialogGiftKnapsackBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent and without attaching, so
    // the caller must add the returned root to a view hierarchy.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomDialogGiftKnapsackBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGiftKnapsackBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed here, so each overload always inflates the same layout whatever
    // the component.
    return androidx.databinding.ViewDataBinding.<ModuleChartroomDialogGiftKnapsackBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_dialog_gift_knapsack, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGiftKnapsackBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means layout parameters declared on the layout's root are not resolved against
    // any container.
    return androidx.databinding.ViewDataBinding.<ModuleChartroomDialogGiftKnapsackBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_dialog_gift_knapsack, null, false, component);
  }

  public static ModuleChartroomDialogGiftKnapsackBinding bindLayout(@NonNull View view) {
    // Binds a view that is already the root of this layout, using the default component.
    return bindLayout(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogGiftKnapsackBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // bind returns the base ViewDataBinding type; the cast holds only when the view was inflated
    // from this same layout resource.
    return (ModuleChartroomDialogGiftKnapsackBinding)bind(component, view, cn.calravio.chatroom.R.layout.module_chartroom_dialog_gift_knapsack);
  }
}
