/*
 * Holds typed references to seven views of the module_chartroom_dialog_gift_knapsack2 layout,
 * among them a RecyclerView and a PageIndicatorView. It also provides static bind and inflate
 * factories. Each factory substitutes DataBindingUtil's default component where needed and ends in
 * ViewDataBinding.bind or inflateInternal with this layout's id, casting the result. The binding
 * class registered for that id finds the views and passes them to the constructor, which only
 * stores them.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.PageIndicatorView;

public abstract class ModuleChartroomDialogGiftKnapsack2Binding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so they always refer to the views of this
   * one inflated tree.
   */
  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final FrameLayout knapsackPackageGiftItem;

  @NonNull
  public final ImageView knapsackPackageGiftItemImage;

  @NonNull
  public final TextView packageCountGift;

  @NonNull
  public final LinearLayout packageCountGiftLayout;

  @NonNull
  public final LinearLayout packageCountsDescription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views must be passed in the same order the fields are declared. The two LinearLayout
   * parameters are adjacent, so swapping them would compile yet point each field at the other
   * view. _localFieldCount sizes the base class's table of observed fields.
   */
  public ModuleChartroomDialogGiftKnapsack2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, PageIndicatorView indicatorView, FrameLayout knapsackPackageGiftItem,
      ImageView knapsackPackageGiftItemImage, TextView packageCountGift,
      LinearLayout packageCountGiftLayout, LinearLayout packageCountsDescription,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.knapsackPackageGiftItem = knapsackPackageGiftItem;
    this.knapsackPackageGiftItemImage = knapsackPackageGiftItemImage;
    this.packageCountGift = packageCountGift;
    this.packageCountGiftLayout = packageCountGiftLayout;
    this.packageCountsDescription = packageCountsDescription;
    this.recyclerView = recyclerView;
  }

  /**
   * The view must be the root of a tree inflated from module_chartroom_dialog_gift_knapsack2,
   * because the layout id decides which binding class is built.
   */
  public static ModuleChartroomDialogGiftKnapsack2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogGiftKnapsack2Binding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ModuleChartroomDialogGiftKnapsack2Binding)bind(bindingComponent, view, R.layout.module_chartroom_dialog_gift_knapsack2);
  }

  @NonNull
  public static ModuleChartroomDialogGiftKnapsack2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, since it goes through inflateWithComponent with no parent and
    // attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomDialogGiftKnapsack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGiftKnapsack2Binding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the knapsack2 layout and binds its root in one call, so the
    // returned binding already holds all seven views.
    return (ModuleChartroomDialogGiftKnapsack2Binding)inflateInternal(inflater, R.layout.module_chartroom_dialog_gift_knapsack2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogGiftKnapsack2Binding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false mean the root view comes back unattached, without parent-derived
    // layout params.
    return (ModuleChartroomDialogGiftKnapsack2Binding)inflateInternal(inflater, R.layout.module_chartroom_dialog_gift_knapsack2, null, false, bindingComponent);
  }
}
