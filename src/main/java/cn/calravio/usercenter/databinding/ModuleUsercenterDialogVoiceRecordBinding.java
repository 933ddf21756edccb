/*
 * Typed holder for the voice record dialog's twelve id-tagged views. These are a CircleProgressBar
 * from the common view package, two ConstraintLayout Groups, three ImageViews and six TextViews.
 * Static inflate overloads build module_usercenter_dialog_voice_record and return its binding, and
 * bind overloads wrap an existing view tree of that layout. The non-deprecated overloads supply
 * DataBindingUtil's default component to the deprecated ones. The subclass fills every field once
 * in the constructor, and callers then drive the dialog by reading these fields.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.CircleProgressBar;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogVoiceRecordBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar circleProgressBar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so group1 and
   * group2 each switch a whole set of views at once.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgRecordStatus;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  /**
   * Views arrive by position, in the order the subclass casts them from the mapped array. They are
   * stored once and never reassigned.
   */
  public ModuleUsercenterDialogVoiceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressBar circleProgressBar, Group group1, Group group2,
      ImageView imgPost, ImageView imgRecordStatus, ImageView imgReset, TextView tvApply,
      TextView tvCancel, TextView tvPost, TextView tvRecordStatus, TextView tvReset,
      TextView tvTime) {
    // Passes the local field count straight to ViewDataBinding, and the Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.group1 = group1;
    this.group2 = group2;
    this.imgPost = imgPost;
    this.imgRecordStatus = imgRecordStatus;
    this.imgReset = imgReset;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvPost = tvPost;
    this.tvRecordStatus = tvRecordStatus;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleUsercenterDialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root still lends layout params to the inflated view
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
    // created for its root, typed as this class.
    return ViewDataBinding.<ModuleUsercenterDialogVoiceRecordBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_voice_record, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterDialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, which the caller must add to a
    // container itself.
    return ViewDataBinding.<ModuleUsercenterDialogVoiceRecordBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_voice_record, null, false, component);
  }

  public static ModuleUsercenterDialogVoiceRecordBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogVoiceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterDialogVoiceRecordBinding)bind(component, view, R.layout.module_usercenter_dialog_voice_record);
  }
}
