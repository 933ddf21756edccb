/*
 * Gives typed access to the views of the skill-manage screen layout: a back button, an
 * order-record button, a list and a setting button. Static factories either inflate
 * R.layout.module_usercenter_activity_skill_manage or attach to a view that is already inflated.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking overload, so each operation has one working path.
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

public abstract class ModuleUsercenterActivitySkillManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView orderRecordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView settingButton;

  /**
   * The concrete binding calls this after it has located the layout's views. The four views are
   * stored as given and stay fixed for the life of the binding.
   */
  public ModuleUsercenterActivitySkillManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backButton, TextView orderRecordButton,
      RecyclerView recyclerView, TextView settingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.orderRecordButton = orderRecordButton;
    this.recyclerView = recyclerView;
    this.settingButton = settingButton;
  }

  @NonNull
  public static ModuleUsercenterActivitySkillManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySkillManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
    // with a null root and false it stays detached.
    return ViewDataBinding.<ModuleUsercenterActivitySkillManageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_skill_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivitySkillManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivitySkillManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any view
    // group.
    return ViewDataBinding.<ModuleUsercenterActivitySkillManageBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_skill_manage, null, false, component);
  }

  public static ModuleUsercenterActivitySkillManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivitySkillManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, and the generic result is cast to this
    // binding type.
    return (ModuleUsercenterActivitySkillManageBinding)bind(component, view, R.layout.module_usercenter_activity_skill_manage);
  }
}
