/*
 * Exposes the views of the lucky bag dialog as public final fields and offers static inflate and
 * bind entry points for the dialog_lucky_bag layout. The protected constructor fills the fields
 * once, from a subclass that has already located each view, and they never change afterward. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component. They
 * then delegate to the deprecated overloads, which pass R.layout.dialog_lucky_bag to
 * ViewDataBinding.inflateInternal or to bind. Callers therefore get a typed binding either by
 * inflating fresh views or by wrapping a view tree that already exists.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogLuckyBagBinding extends ViewDataBinding {
  /**
   * Each field is annotated non-null and refers to the view whose id has the same name in the
   * layout.
   */
  @NonNull
  public final ImageView catchListImage;

  @NonNull
  public final TextView noticeContentText;

  @NonNull
  public final LinearLayout openATipsBagLayout;

  @NonNull
  public final LinearLayout openBTipsBagLayout;

  @NonNull
  public final LinearLayout openCTipsBagLayout;

  @NonNull
  public final LinearLayout openTipsBagContainer;

  @NonNull
  public final TextView tipsBagAText;

  @NonNull
  public final TextView tipsBagBText;

  @NonNull
  public final ImageView tipsBagBgImage;

  @NonNull
  public final TextView tipsBagCText;

  @NonNull
  public final TextView tipsBagDiamondText;

  @NonNull
  public final ImageView tipsBagImage;

  @NonNull
  public final TextView tipsBagKeyText;

  @NonNull
  public final TextView tvTipsBagValueA;

  @NonNull
  public final TextView tvTipsBagValueB;

  @NonNull
  public final TextView tvTipsBagValueC;

  @NonNull
  public final ImageView catchRuleImage;

  @NonNull
  public final TextView catchListButton;

  /**
   * The arguments arrive in the order the implementation casts bindings slots 1 to 18.
   * _localFieldCount is the number of watched fields and is passed straight to ViewDataBinding.
   */
  protected DialogLuckyBagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView catchListImage, TextView noticeContentText, LinearLayout openATipsBagLayout, LinearLayout openBTipsBagLayout, LinearLayout openCTipsBagLayout, LinearLayout openTipsBagContainer, TextView tipsBagAText, TextView tipsBagBText, ImageView tipsBagBgImage, TextView tipsBagCText, TextView tipsBagDiamondText, ImageView tipsBagImage, TextView tipsBagKeyText, TextView tvTipsBagValueA, TextView tvTipsBagValueB, TextView tvTipsBagValueC, ImageView catchRuleImage, TextView catchListButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catchListImage = catchListImage;
    this.noticeContentText = noticeContentText;
    this.openATipsBagLayout = openATipsBagLayout;
    this.openBTipsBagLayout = openBTipsBagLayout;
    this.openCTipsBagLayout = openCTipsBagLayout;
    this.openTipsBagContainer = openTipsBagContainer;
    this.tipsBagAText = tipsBagAText;
    this.tipsBagBText = tipsBagBText;
    this.tipsBagBgImage = tipsBagBgImage;
    this.tipsBagCText = tipsBagCText;
    this.tipsBagDiamondText = tipsBagDiamondText;
    this.tipsBagImage = tipsBagImage;
    this.tipsBagKeyText = tipsBagKeyText;
    this.tvTipsBagValueA = tvTipsBagValueA;
    this.tvTipsBagValueB = tvTipsBagValueB;
    this.tvTipsBagValueC = tvTipsBagValueC;
    this.catchRuleImage = catchRuleImage;
    this.catchListButton = catchListButton;
  }

  @NonNull
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and it becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogLuckyBagBinding>inflateInternal(inflater, R.layout.dialog_lucky_bag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<DialogLuckyBagBinding>inflateInternal(inflater, R.layout.dialog_lucky_bag, null, false, component);
  }

  public static DialogLuckyBagBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view tree built from dialog_lucky_bag.
    return (DialogLuckyBagBinding)bind(component, view, R.layout.dialog_lucky_bag);
  }
}
