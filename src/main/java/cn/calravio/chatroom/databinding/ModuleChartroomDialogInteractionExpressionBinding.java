/*
 * Declares typed handles for the sixteen views of the
 * module_chartroom_dialog_interaction_expression layout, plus static entry points that inflate the
 * layout or bind an existing view of it. The fields come in same-typed pairs, most told apart by a
 * trailing 2: two PageIndicatorViews, two RecyclerViews, two ConstraintLayouts, and so on.
 * Overloads without a component argument supply DataBindingUtil's default component and route to
 * deprecated overloads that call inflateInternal or bind with this layout resource. The fields are
 * assigned once, in the constructor, from views the Impl subclass has located.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.PageIndicatorView;

public abstract class ModuleChartroomDialogInteractionExpressionBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView circleIndicator;

  @NonNull
  public final PageIndicatorView circleIndicator2;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView emptyImage2;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout emptyView2;

  @NonNull
  public final ConstraintLayout hudongbiaoqing;

  @NonNull
  public final TextView hudongbtn;

  @NonNull
  public final TextView labText;

  @NonNull
  public final TextView labText2;

  @NonNull
  public final ConstraintLayout mofabiaoqing;

  @NonNull
  public final TextView mofabtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Parameters are in alphabetical field order. The Impl passes its bindings slots in exactly this
   * sequence, so both lists must change together.
   */
  public ModuleChartroomDialogInteractionExpressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageIndicatorView circleIndicator, PageIndicatorView circleIndicator2,
      ImageView emptyImage, ImageView emptyImage2, TextView emptyText, TextView emptyText2,
      LinearLayout emptyView, LinearLayout emptyView2, ConstraintLayout hudongbiaoqing,
      TextView hudongbtn, TextView labText, TextView labText2, ConstraintLayout mofabiaoqing,
      TextView mofabtn, RecyclerView recyclerView, RecyclerView recyclerView2) {
    // The Impl passes 0 here because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.circleIndicator2 = circleIndicator2;
    this.emptyImage = emptyImage;
    this.emptyImage2 = emptyImage2;
    this.emptyText = emptyText;
    this.emptyText2 = emptyText2;
    this.emptyView = emptyView;
    this.emptyView2 = emptyView2;
    this.hudongbiaoqing = hudongbiaoqing;
    this.hudongbtn = hudongbtn;
    this.labText = labText;
    this.labText2 = labText2;
    this.mofabiaoqing = mofabiaoqing;
    this.mofabtn = mofabtn;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  @NonNull
  public static ModuleChartroomDialogInteractionExpressionBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent and does not attach, so the
    // caller must insert the returned root itself.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomDialogInteractionExpressionBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogInteractionExpressionBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed, so every inflate overload yields this one layout.
    return ViewDataBinding.<ModuleChartroomDialogInteractionExpressionBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_dialog_interaction_expression, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogInteractionExpressionBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent leaves the layout parameters of the layout's root unresolved.
    return ViewDataBinding.<ModuleChartroomDialogInteractionExpressionBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_dialog_interaction_expression, null, false, component);
  }

  public static ModuleChartroomDialogInteractionExpressionBinding bindLayout(@NonNull View view) {
    // Binds an existing view that is the root of this layout, using the default component.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogInteractionExpressionBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type succeeds only when the view was inflated from this layout resource.
    return (ModuleChartroomDialogInteractionExpressionBinding)bind(component, view, cn.calravio.chatroom.R.layout.module_chartroom_dialog_interaction_expression);
  }
}
