/*
 * Typed handle for the skill homepage editing layout. It holds final references to a title, a
 * submit button, a switch, a rounded avatar image, a container and several text views. It also
 * holds one bindable OnClickListener variable from EditSkillHomePageActivity. That variable's
 * setter is abstract, so the concrete subclass decides how setting it marks bindings dirty, while
 * getViewClick only reads the field. Every bind and inflate overload resolves to
 * R.layout.module_usercenter_edit_skill_homepage and casts the ViewDataBinding result. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.EditSkillHomePageActivity;

public abstract class ModuleUsercenterEditSkillHomepageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tipText;

  /**
   * Written through setViewClick and null until then.
   */
  @Bindable
  public EditSkillHomePageActivity.OnClickListener mViewClick;

  /**
   * Takes the located views in a fixed order and stores them in final fields. The parameter order
   * must match the order the concrete subclass passes them in.
   */
  public ModuleUsercenterEditSkillHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, Button submitButton, SwitchCompat switchButton,
      RadiusImageView avatarImage, LinearLayout rootContainer, TextView nameText, TextView levelText,
      TextView priceText, TextView introText, TextView statusText, TextView countText,
      TextView durationText, TextView labelText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.switchButton = switchButton;
    this.avatarImage = avatarImage;
    this.rootContainer = rootContainer;
    this.nameText = nameText;
    this.levelText = levelText;
    this.priceText = priceText;
    this.introText = introText;
    this.statusText = statusText;
    this.countText = countText;
    this.durationText = durationText;
    this.labelText = labelText;
    this.tipText = tipText;
  }

  /**
   * Set the listener through this method rather than by assigning mViewClick, which would bypass
   * whatever the subclass does when the value changes.
   */
  public abstract void setViewClick(@Nullable EditSkillHomePageActivity.OnClickListener viewClick);

  /**
   * Returns the field unchanged, so null means no listener has been set.
   */
  @Nullable
  public EditSkillHomePageActivity.OnClickListener getViewClick() {
    return mViewClick;
  }

  public static ModuleUsercenterEditSkillHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component and layout id to ViewDataBinding.bind, so the view must be the root of
   * this layout.
   */
  @Deprecated
  public static ModuleUsercenterEditSkillHomepageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterEditSkillHomepageBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_edit_skill_homepage);
  }

  @NonNull
  public static ModuleUsercenterEditSkillHomepageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterEditSkillHomepageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterEditSkillHomepageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ModuleUsercenterEditSkillHomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_edit_skill_homepage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterEditSkillHomepageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ModuleUsercenterEditSkillHomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_edit_skill_homepage, null, false, component);
  }
}
