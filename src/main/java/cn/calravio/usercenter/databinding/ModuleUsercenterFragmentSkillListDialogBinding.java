/*
 * Typed holder for the skill list dialog layout, whose only id-bearing view is a RecyclerView. The
 * static inflate and bind methods look up the concrete binding through
 * module_usercenter_fragment_skill_list_dialog and return it as this abstract type. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

/**
 * Exposes the list view as a field, so callers need no findViewById call and no cast.
 */
public abstract class ModuleUsercenterFragmentSkillListDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView that the implementation resolved from slot 1 of its binding array.
   */
  public ModuleUsercenterFragmentSkillListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ModuleUsercenterFragmentSkillListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates module_usercenter_fragment_skill_list_dialog. attachToRoot decides whether the tree
   * is added to root or root only provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentSkillListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentSkillListDialogBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_skill_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentSkillListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentSkillListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentSkillListDialogBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_skill_list_dialog, null, false, component);
  }

  /**
   * Valid for a view inflated from this layout. The result is cast to this type.
   */
  public static ModuleUsercenterFragmentSkillListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentSkillListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentSkillListDialogBinding)bind(component, view, R.layout.module_usercenter_fragment_skill_list_dialog);
  }
}
