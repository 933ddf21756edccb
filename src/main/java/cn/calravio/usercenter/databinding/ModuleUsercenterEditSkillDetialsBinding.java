/*
 * Typed handle for the skill-details editing layout. It exposes final references to the layout's
 * buttons, frames, images, rows, text views and the introduction edit field. It also carries one
 * bindable variable, an EditSkillDetailsActivity.OnViewClickListener. Its setter is abstract, so
 * the concrete subclass decides how setting it marks bindings dirty. Every bind and inflate
 * overload resolves to R.layout.module_usercenter_edit_skill_detials and casts the ViewDataBinding
 * result to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.EditSkillDetailsActivity;

public abstract class ModuleUsercenterEditSkillDetialsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout layoutRecord;

  @NonNull
  public final FrameLayout layoutUploadSkillImg;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatImageView imgVoiceAnim;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout layoutClearVoice;

  @NonNull
  public final LinearLayout llSkillPhoto;

  @NonNull
  public final TextView tvSkillIntroduction;

  @NonNull
  public final TextView tvAdeptTimbreStatus;

  @NonNull
  public final TextView tvClickRecord;

  @NonNull
  public final TextView tvContentSize;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSkillPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText txtSkillIntroduction;

  @NonNull
  public final TextView tvUploadSkillImg;

  /**
   * The listener that clicks in the layout are routed to. It is null until setViewClick is called
   * and can be read through getViewClick.
   */
  @Bindable
  public EditSkillDetailsActivity.OnViewClickListener mViewClick;

  /**
   * Each view argument arrives already cast by the subclass from the array filled while mapping
   * the tree. The parameter order must therefore match the order the subclass passes them in. The
   * fields are final and never reassigned.
   */
  public ModuleUsercenterEditSkillDetialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, FrameLayout layoutRecord,
      FrameLayout layoutUploadSkillImg, AppCompatImageView imgCover, AppCompatImageView imgPlay,
      AppCompatImageView imgPhoto, AppCompatImageView imgVoiceAnim, LinearLayout llBack,
      LinearLayout layoutClearVoice, LinearLayout llSkillPhoto, TextView tvSkillIntroduction,
      TextView tvAdeptTimbreStatus, TextView tvClickRecord, TextView tvContentSize,
      TextView tvDuration, TextView tvSkillPrice, TextView tvTitle,
      EditText txtSkillIntroduction, TextView tvUploadSkillImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.layoutRecord = layoutRecord;
    this.layoutUploadSkillImg = layoutUploadSkillImg;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.imgPhoto = imgPhoto;
    this.imgVoiceAnim = imgVoiceAnim;
    this.llBack = llBack;
    this.layoutClearVoice = layoutClearVoice;
    this.llSkillPhoto = llSkillPhoto;
    this.tvSkillIntroduction = tvSkillIntroduction;
    this.tvAdeptTimbreStatus = tvAdeptTimbreStatus;
    this.tvClickRecord = tvClickRecord;
    this.tvContentSize = tvContentSize;
    this.tvDuration = tvDuration;
    this.tvSkillPrice = tvSkillPrice;
    this.tvTitle = tvTitle;
    this.txtSkillIntroduction = txtSkillIntroduction;
    this.tvUploadSkillImg = tvUploadSkillImg;
  }

  /**
   * The Impl subclass stores the listener, sets its dirty bit, notifies BR.viewClick and requests
   * a rebind. Writing mViewClick directly skips all of that.
   */
  public abstract void setViewClick(@Nullable EditSkillDetailsActivity.OnViewClickListener viewClick);

  @Nullable
  public EditSkillDetailsActivity.OnViewClickListener getViewClick() {
    return mViewClick;
  }

  /**
   * Expects the root view of this layout, since ViewDataBinding.bind looks the binding up by that
   * layout id.
   */
  public static ModuleUsercenterEditSkillDetialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterEditSkillDetialsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterEditSkillDetialsBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_edit_skill_detials);
  }

  @NonNull
  public static ModuleUsercenterEditSkillDetialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterEditSkillDetialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument inflate. root and attachToRoot behave as in LayoutInflater: when
   * not attaching, root still supplies the layout parameters.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterEditSkillDetialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ModuleUsercenterEditSkillDetialsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_edit_skill_detials, root, attachToRoot, component);
  }

  /**
   * Reached from inflate(inflater) with the default component. It inflates with no parent and does
   * not attach.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterEditSkillDetialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ModuleUsercenterEditSkillDetialsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_edit_skill_detials, null, false, component);
  }
}
