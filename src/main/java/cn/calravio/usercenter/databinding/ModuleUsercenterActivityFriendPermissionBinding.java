/*
 * Holds typed references to the three id-tagged views of the friend permission layout: two
 * LinearLayouts named llBack and llBackList and a SwitchCompat. Static factories inflate
 * R.layout.module_usercenter_activity_friend_permission, or bind to a view already built from it,
 * through ViewDataBinding. The concrete subclass chosen by the data binding library fills these
 * final fields from its slot array. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityFriendPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBackList;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must declare that class for this id or the
   * subclass cast fails.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * The two LinearLayout parameters share a type. Their order alone decides which view becomes
   * llBack and which becomes llBackList.
   */
  public ModuleUsercenterActivityFriendPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, LinearLayout llBackList,
      SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llBackList = llBackList;
    this.switchCompat = switchCompat;
  }

  @NonNull
  public static ModuleUsercenterActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same inflation as the component form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. With attachToRoot true, the new
    // tree is added to root.
    return ViewDataBinding.<ModuleUsercenterActivityFriendPermissionBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_friend_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, since no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityFriendPermissionBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_friend_permission, null, false, component);
  }

  public static ModuleUsercenterActivityFriendPermissionBinding bind(@NonNull View view) {
    // Retrieves the binding for an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityFriendPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type, which only succeeds for views of this layout.
    return (ModuleUsercenterActivityFriendPermissionBinding)bind(component, view, R.layout.module_usercenter_activity_friend_permission);
  }
}
