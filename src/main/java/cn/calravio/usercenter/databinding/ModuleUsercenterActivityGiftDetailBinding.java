/*
 * Exposes the twelve id-tagged views of the gift detail layout as final fields. These are accept
 * and reject text views, a ConstraintLayout header, two LinearLayouts, a RecyclerView and six
 * status, time, user and value text views. Static factories either inflate
 * R.layout.module_usercenter_activity_gift_detail or bind an existing view of it through
 * ViewDataBinding, and the concrete subclass supplied by the data binding library looks the views
 * up and fills the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llReceived;

  /**
   * The RecyclerView is only referenced here. An adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValue;

  /**
   * Receives the twelve views in slot order 1 to 12. Many parameters are TextView, so reordering
   * them would silently attach text to the wrong views.
   */
  public ModuleUsercenterActivityGiftDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccept, TextView btnReject, ConstraintLayout clHeader,
      LinearLayout llAction, LinearLayout llReceived, RecyclerView rvGift, TextView tvStatus,
      TextView tvStatusTitle, TextView tvTime, TextView tvUserLabel, TextView tvUserName,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.clHeader = clHeader;
    this.llAction = llAction;
    this.llReceived = llReceived;
    this.rvGift = rvGift;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTime = tvTime;
    this.tvUserLabel = tvUserLabel;
    this.tvUserName = tvUserName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ModuleUsercenterActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates, giving one inflation path for both signatures.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the gift detail layout and returns the binding object created for
    // it.
    return ViewDataBinding.<ModuleUsercenterActivityGiftDetailBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as root and false for attachment leaves the caller to add the view.
    return ViewDataBinding.<ModuleUsercenterActivityGiftDetailBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_detail, null, false, component);
  }

  public static ModuleUsercenterActivityGiftDetailBinding bind(@NonNull View view) {
    // Finds the binding for a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the gift detail layout.
    return (ModuleUsercenterActivityGiftDetailBinding)bind(component, view, R.layout.module_usercenter_activity_gift_detail);
  }
}
