/*
 * Gives typed access to 28 views of the module_chartroom_dialog_furnace_result layout. The fields
 * fall into groups by name: three parallel slots of layout, layoutImg, layoutName and layoutNum
 * numbered 1 to 3; two progress pairs, guarantee and level, each with a ProgressBar and a text;
 * plus diamond texts, desc, the close and continue controls, and background views. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, whose concrete subclass fills
 * every field through the protected constructor. Overloads without a component use
 * DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.AutoFitTextView;

public abstract class ModuleChartroomDialogFurnaceResultBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, so clicks depend on the listener callers set on it.
   */
  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final ImageView close;

  /**
   * Both container and containerLayout are kept: the first is a ConstraintLayout and the second a
   * FrameLayout, so code needing the constraint type must use container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView desc;

  /**
   * diamondChange and diamondDesc use the project's AutoFitTextView type, so the subclass's casts
   * require that class in the layout under these ids.
   */
  @NonNull
  public final AutoFitTextView diamondChange;

  @NonNull
  public final AutoFitTextView diamondDesc;

  /**
   * guarantee goes with guaranteeProgressBar and guaranteeProgressText; code that updates the bar
   * also has a separate text view to update.
   */
  @NonNull
  public final TextView guarantee;

  @NonNull
  public final ProgressBar guaranteeProgressBar;

  @NonNull
  public final TextView guaranteeProgressText;

  /**
   * layout1, layout2 and layout3 are LinearLayouts with matching layoutImgN, layoutNameN and
   * layoutNumN views, so code filling slot N touches the four fields with suffix N.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Unlike layout1 to layout3, layout4 is a ConstraintLayout and has no numbered image, name or
   * count fields.
   */
  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ImageView layoutImg1;

  @NonNull
  public final ImageView layoutImg2;

  @NonNull
  public final ImageView layoutImg3;

  @NonNull
  public final TextView layoutName1;

  @NonNull
  public final TextView layoutName2;

  @NonNull
  public final TextView layoutName3;

  @NonNull
  public final TextView layoutNum1;

  @NonNull
  public final TextView layoutNum2;

  @NonNull
  public final TextView layoutNum3;

  /**
   * level pairs with levelProgressBar and levelProgressText the same way the guarantee fields pair
   * up.
   */
  @NonNull
  public final TextView level;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final TextView levelProgressText;

  /**
   * resulBg is a ConstraintLayout and resulBgImg an ImageView; the names are used as they stand in
   * the layout.
   */
  @NonNull
  public final ConstraintLayout resulBg;

  @NonNull
  public final ImageView resulBgImg;

  /**
   * Twenty-eight positional views, many of them TextViews, so the subclass must pass arguments in
   * exactly this order or fields would silently hold the wrong views.
   */
  protected ModuleChartroomDialogFurnaceResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonContinue, ImageView close, ConstraintLayout container, FrameLayout containerLayout, TextView desc, AutoFitTextView diamondChange, AutoFitTextView diamondDesc, TextView guarantee, ProgressBar guaranteeProgressBar, TextView guaranteeProgressText, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, ConstraintLayout layout4, ImageView layoutImg1, ImageView layoutImg2, ImageView layoutImg3, TextView layoutName1, TextView layoutName2, TextView layoutName3, TextView layoutNum1, TextView layoutNum2, TextView layoutNum3, TextView level, ProgressBar levelProgressBar, TextView levelProgressText, ConstraintLayout resulBg, ImageView resulBgImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.close = close;
    this.container = container;
    this.containerLayout = containerLayout;
    this.desc = desc;
    this.diamondChange = diamondChange;
    this.diamondDesc = diamondDesc;
    this.guarantee = guarantee;
    this.guaranteeProgressBar = guaranteeProgressBar;
    this.guaranteeProgressText = guaranteeProgressText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutImg1 = layoutImg1;
    this.layoutImg2 = layoutImg2;
    this.layoutImg3 = layoutImg3;
    this.layoutName1 = layoutName1;
    this.layoutName2 = layoutName2;
    this.layoutName3 = layoutName3;
    this.layoutNum1 = layoutNum1;
    this.layoutNum2 = layoutNum2;
    this.layoutNum3 = layoutNum3;
    this.level = level;
    this.levelProgressBar = levelProgressBar;
    this.levelProgressText = levelProgressText;
    this.resulBg = resulBg;
    this.resulBgImg = resulBgImg;
  }

  /**
   * root supplies layout params; with attachToRoot true the view is added to root but the returned
   * binding is still this one.
   */
  @NonNull
  public static ModuleChartroomDialogFurnaceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogFurnaceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogFurnaceResultBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_furnace_result, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater drops the layout_ attributes of the root element, which suits
   * content handed to a dialog window.
   */
  @NonNull
  public static ModuleChartroomDialogFurnaceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogFurnaceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogFurnaceResultBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_furnace_result, null, false, component);
  }

  /**
   * The view must be the root of a module_chartroom_dialog_furnace_result view; the layout id
   * picks the concrete class before the cast.
   */
  public static ModuleChartroomDialogFurnaceResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogFurnaceResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleChartroomDialogFurnaceResultBinding)bind(component, view, R.layout.module_chartroom_dialog_furnace_result);
  }
}
