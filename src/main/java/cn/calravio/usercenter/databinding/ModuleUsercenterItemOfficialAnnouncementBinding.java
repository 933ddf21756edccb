/*
 * Declares typed view references and static entry points for the official announcement list item
 * layout. The inflate overloads without a component argument use DataBindingUtil's default
 * component. They forward to deprecated overloads that pass the announcement item layout ID to
 * inflateInternal. The one-argument bind does the same for a view that is already inflated. A
 * concrete subclass passes the five views to the constructor, which stores each one once in a
 * public final field.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemOfficialAnnouncementBinding extends ViewDataBinding {
  /**
   * The image view uses the project's RadiusImageView, so the slot that fills it must be cast to
   * that type.
   */
  @NonNull
  public final RadiusImageView img;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in field-name order: img, llMore, tvContent, tvTime, tvTitle.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ModuleUsercenterItemOfficialAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView img, LinearLayout llMore, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.llMore = llMore;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleUsercenterItemOfficialAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root keeps no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemOfficialAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, in which case the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemOfficialAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout ID tells inflateInternal both what to inflate and which binding class to build.
    return ViewDataBinding.<ModuleUsercenterItemOfficialAnnouncementBinding>inflateInternal(inflater, R.layout.module_usercenter_item_official_announcement, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemOfficialAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<ModuleUsercenterItemOfficialAnnouncementBinding>inflateInternal(inflater, R.layout.module_usercenter_item_official_announcement, null, false, component);
  }

  public static ModuleUsercenterItemOfficialAnnouncementBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the announcement item layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemOfficialAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building a binding for the announcement item layout ID given
    // here.
    return (ModuleUsercenterItemOfficialAnnouncementBinding)bind(component, view, R.layout.module_usercenter_item_official_announcement);
  }
}
