/*
 * Gives typed access to the views of one screen layout: a back row, a log text, two action texts
 * and a RecyclerView. An instance comes either from inflating the layout through one of the
 * inflate overloads or from wrapping an already inflated root with bind, and every path hands the
 * same layout id to the library, which returns a subclass instance that fills these fields. The
 * fields are final and set once in the constructor, so a binding always refers to the views of the
 * tree it was created for.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityGiftManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView logText;

  @NonNull
  public final TextView reDownLoadGiftButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshButton;

  /**
   * Receives views the subclass has already located; the local field count goes to the base class,
   * which sizes its observer slots from it.
   */
  public ModuleUsercenterActivityGiftManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, TextView logText,
      TextView reDownLoadGiftButton, RecyclerView recyclerView, TextView refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.logText = logText;
    this.reDownLoadGiftButton = reDownLoadGiftButton;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
  }

  @NonNull
  public static ModuleUsercenterActivityGiftManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // tree is added to it.
    return ViewDataBinding.<ModuleUsercenterActivityGiftManageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGiftManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return ViewDataBinding.<ModuleUsercenterActivityGiftManageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_manage, null, false, component);
  }

  public static ModuleUsercenterActivityGiftManageBinding bind(@NonNull View view) {
    // The view passed here must be the root of this layout, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGiftManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the library can check the view against it before the result is
    // cast.
    return (ModuleUsercenterActivityGiftManageBinding)bind(component, view, R.layout.module_usercenter_activity_gift_manage);
  }
}
