/*
 * Holds the seven id-tagged views of the user page 'more' dialog. These are the TextViews
 * changeName, tvBlock and tvFollow, the ImageView ivFollow, and the LinearLayouts llAddFriend,
 * llBlock and llReport. Callers obtain an instance through the static inflate overloads, which
 * create module_usercenter_dialog_userpage_more, or through the bind overloads, which attach to a
 * view already inflated from it. Afterwards they reach the views through these final fields. Each
 * non-deprecated overload forwards to its deprecated counterpart with the default component from
 * DataBindingUtil.
 */
package cn.calravio.usercenter.databinding;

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

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterDialogUserpageMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeName;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvFollow;

  /**
   * Every view field is final and set only here, so a binding keeps referring to the views of the
   * tree it was created for.
   */
  public ModuleUsercenterDialogUserpageMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeName, ImageView ivFollow, LinearLayout llAddFriend,
      LinearLayout llBlock, LinearLayout llReport, TextView tvBlock, TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeName = changeName;
    this.ivFollow = ivFollow;
    this.llAddFriend = llAddFriend;
    this.llBlock = llBlock;
    this.llReport = llReport;
    this.tvBlock = tvBlock;
    this.tvFollow = tvFollow;
  }

  @NonNull
  public static ModuleUsercenterDialogUserpageMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogUserpageMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterDialogUserpageMoreBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_userpage_more, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterDialogUserpageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogUserpageMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<ModuleUsercenterDialogUserpageMoreBinding>inflateInternal(inflater, R.layout.module_usercenter_dialog_userpage_more, null, false, component);
  }

  public static ModuleUsercenterDialogUserpageMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogUserpageMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, so view must be the root of an inflated
    // module_usercenter_dialog_userpage_more layout.
    return (ModuleUsercenterDialogUserpageMoreBinding)bind(component, view, R.layout.module_usercenter_dialog_userpage_more);
  }
}
