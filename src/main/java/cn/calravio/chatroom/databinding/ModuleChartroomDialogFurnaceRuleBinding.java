/*
 * Holds direct references to the views of the furnace rule dialog layout and offers static entry
 * points to inflate that layout or bind an existing root view. Each view field is final and is set
 * once by the constructor from views a concrete subclass has already located. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * name module_chartroom_dialog_furnace_rule and call ViewDataBinding's bind or inflateInternal.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChartroomDialogFurnaceRuleBinding extends ViewDataBinding {

  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ConstraintLayout resulBg;

  @NonNull
  public final ImageView resulBgImg;

  @NonNull
  public final TextView ruleText;

  /**
   * Each argument is stored in the field of the same name, so subclasses must keep this order.
   * buttonContinue and ruleText are both TextView, and container and resulBg are both
   * ConstraintLayout, so a swapped pair compiles and attaches the wrong view.
   */
  public ModuleChartroomDialogFurnaceRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonContinue, ImageView close, ConstraintLayout container,
      FrameLayout containerLayout, ConstraintLayout resulBg, ImageView resulBgImg,
      TextView ruleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.close = close;
    this.container = container;
    this.containerLayout = containerLayout;
    this.resulBg = resulBg;
    this.resulBgImg = resulBgImg;
    this.ruleText = ruleText;
  }

  public static ModuleChartroomDialogFurnaceRuleBinding bind(@NonNull View view) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogFurnaceRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of the rule layout; the cast assumes the binding built for
    // that layout id is this type.
    return (ModuleChartroomDialogFurnaceRuleBinding)bind(component, view, R.layout.module_chartroom_dialog_furnace_rule);
  }

  @NonNull
  public static ModuleChartroomDialogFurnaceRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogFurnaceRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller receives a detached root whose layout_ attributes were
    // not resolved against any parent.
    return inflateInternal(inflater, R.layout.module_chartroom_dialog_furnace_rule, null, false, component);
  }

  @NonNull
  public static ModuleChartroomDialogFurnaceRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false resolves layout params against parent but leaves
    // adding the view to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogFurnaceRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.module_chartroom_dialog_furnace_rule, root, attachToRoot, component);
  }
}
