/*
 * Holds direct references to the views of the furnace dialog layout, and offers static ways to get
 * one by inflating a new view tree or binding an existing one. Each view field is final and is set
 * once by the constructor, which a concrete subclass calls with views it has already found in the
 * tree. The non-deprecated bind and inflate overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those overloads name the layout resource and pass the
 * work to ViewDataBinding's bind or inflateInternal, so every entry point yields the same binding
 * type.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.NoPaddingAutoFitMaterialCheckBox;

import com.google.android.material.button.MaterialButton;
import com.yy.yyeva.view.EvaAnimViewV3;

public abstract class ModuleChartroomDialogFurnaceBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bgImage;

  /**
   * Filled from the view whose id is buttonGuarantee, so the field name and the layout id differ;
   * search the layout by that id when editing it.
   */
  @NonNull
  public final FrameLayout buttonGuaranteeLayout;

  @NonNull
  public final MaterialButton buttonSmelt;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EvaAnimViewV3 danFurnace;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView guarantee;

  /**
   * The subclass casts the guaranteeCheckBox view to this project type, so the layout must declare
   * this class or one of its subclasses for that id.
   */
  @NonNull
  public final NoPaddingAutoFitMaterialCheckBox guaranteeCheckBox;

  @NonNull
  public final ProgressBar guaranteeProgressBar;

  @NonNull
  public final TextView guaranteeProgressText;

  @NonNull
  public final ImageView knapsack;

  @NonNull
  public final TextView level;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final TextView levelProgressText;

  @NonNull
  public final View outSide;

  @NonNull
  public final EvaAnimViewV3 playerView;

  @NonNull
  public final View redTip;

  @NonNull
  public final View redTip2;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final TextView supperGuarantee;

  @NonNull
  public final ImageView textDescBg;

  /**
   * Each argument is stored in the field of the same name, so callers must pass views in exactly
   * this order. Many neighbouring parameters share a type, such as TextView or ImageView, so a
   * swapped pair still compiles and silently attaches the wrong view. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  public ModuleChartroomDialogFurnaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgImage, FrameLayout buttonGuaranteeLayout,
      MaterialButton buttonSmelt, ConstraintLayout container, EvaAnimViewV3 danFurnace,
      TextView desc, TextView guarantee, NoPaddingAutoFitMaterialCheckBox guaranteeCheckBox,
      ProgressBar guaranteeProgressBar, TextView guaranteeProgressText, ImageView knapsack,
      TextView level, ProgressBar levelProgressBar, TextView levelProgressText, View outSide,
      EvaAnimViewV3 playerView, View redTip, View redTip2, ImageView rule, TextView supperGuarantee,
      ImageView textDescBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.buttonGuaranteeLayout = buttonGuaranteeLayout;
    this.buttonSmelt = buttonSmelt;
    this.container = container;
    this.danFurnace = danFurnace;
    this.desc = desc;
    this.guarantee = guarantee;
    this.guaranteeCheckBox = guaranteeCheckBox;
    this.guaranteeProgressBar = guaranteeProgressBar;
    this.guaranteeProgressText = guaranteeProgressText;
    this.knapsack = knapsack;
    this.level = level;
    this.levelProgressBar = levelProgressBar;
    this.levelProgressText = levelProgressText;
    this.outSide = outSide;
    this.playerView = playerView;
    this.redTip = redTip;
    this.redTip2 = redTip2;
    this.rule = rule;
    this.supperGuarantee = supperGuarantee;
    this.textDescBg = textDescBg;
  }

  /**
   * The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
   */
  public static ModuleChartroomDialogFurnaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogFurnaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of module_chartroom_dialog_furnace; the cast assumes the
    // binding built for that layout id is this type.
    return (ModuleChartroomDialogFurnaceBinding)bind(component, view, R.layout.module_chartroom_dialog_furnace);
  }

  @NonNull
  public static ModuleChartroomDialogFurnaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogFurnaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller must add the returned root view somewhere itself.
    return inflateInternal(inflater, R.layout.module_chartroom_dialog_furnace, null, false, component);
  }

  @NonNull
  public static ModuleChartroomDialogFurnaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false lets the root's layout params be resolved against parent
    // while leaving the adding of the view to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogFurnaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.module_chartroom_dialog_furnace, root, attachToRoot, component);
  }
}
