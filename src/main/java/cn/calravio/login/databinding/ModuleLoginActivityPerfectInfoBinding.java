/*
 * Holds typed references to the twenty-three views of the module_login_activity_perfect_info
 * layout, and static factories that inflate that layout or wrap an existing view of it. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or bind with the same layout resource. Unlike the other
 * bindings in this package, the root view has no field here, so the concrete subclass keeps its
 * own reference to it. Every field is final and assigned once, in the constructor.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginActivityPerfectInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 23, the last id in the Impl's table, although it is the first field.
   */
  @NonNull
  public final TextView btnAccomplish;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final ImageView btnRandom;

  /**
   * Typed only as View, so any kind of view with id centerLine fits; it is filled from slot 17.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final FrameLayout fHeader;

  @NonNull
  public final LinearLayout femaleLayout;

  /**
   * Filled from the view with id header, slot 8.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * Filled from id imgFemale, slot 19; maleImage below comes from imgMale, slot 15.
   */
  @NonNull
  public final ImageView femaleImage;

  @NonNull
  public final ImageView maleImage;

  /**
   * Filled from id inputUsername, slot 11.
   */
  @NonNull
  public final EditText usernameInput;

  /**
   * Filled from id llTitle, slot 1.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final TextView perfectInfoText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final TextView sexTip;

  @NonNull
  public final TextView sloganText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from id tvFemale, slot 20; maleText below comes from tvMale, slot 16.
   */
  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  /**
   * Filled from id txtInviteCode, slot 22.
   */
  @NonNull
  public final EditText inviteCodeInput;

  @NonNull
  public final ConstraintLayout usernameLayout;

  /**
   * The parameters follow field order, not slot order, so a subclass must pass each view in the
   * matching position. A swap of two views of the same type would compile and silently bind the
   * wrong view.
   */
  public ModuleLoginActivityPerfectInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccomplish, ImageView btnBack, TextView btnCustom,
      ImageView btnRandom, View centerLine, FrameLayout fHeader, LinearLayout femaleLayout,
      ImageView headerImage, ImageView femaleImage, ImageView maleImage, EditText usernameInput,
      ConstraintLayout titleLayout, LinearLayout maleLayout, TextView perfectInfoText,
      ScrollView scrollView, ConstraintLayout sexLayout, TextView sexTip, TextView sloganText,
      TextView titleText, TextView femaleText, TextView maleText, EditText inviteCodeInput,
      ConstraintLayout usernameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccomplish = btnAccomplish;
    this.btnBack = btnBack;
    this.btnCustom = btnCustom;
    this.btnRandom = btnRandom;
    this.centerLine = centerLine;
    this.fHeader = fHeader;
    this.femaleLayout = femaleLayout;
    this.headerImage = headerImage;
    this.femaleImage = femaleImage;
    this.maleImage = maleImage;
    this.usernameInput = usernameInput;
    this.titleLayout = titleLayout;
    this.maleLayout = maleLayout;
    this.perfectInfoText = perfectInfoText;
    this.scrollView = scrollView;
    this.sexLayout = sexLayout;
    this.sexTip = sexTip;
    this.sloganText = sloganText;
    this.titleText = titleText;
    this.femaleText = femaleText;
    this.maleText = maleText;
    this.inviteCodeInput = inviteCodeInput;
    this.usernameLayout = usernameLayout;
  }

  @NonNull
  public static ModuleLoginActivityPerfectInfoBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginActivityPerfectInfoBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleLoginActivityPerfectInfoBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ModuleLoginActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.module_login_activity_perfect_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleLoginActivityPerfectInfoBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against one.
    return ViewDataBinding.<ModuleLoginActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.module_login_activity_perfect_info, null, false, component);
  }

  public static ModuleLoginActivityPerfectInfoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginActivityPerfectInfoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (ModuleLoginActivityPerfectInfoBinding)bind(component, view, R.layout.module_login_activity_perfect_info);
  }
}
