/*
 * Exposes llEmpty and rvUserPageSkill, the two id-bearing views of
 * module_usercenter_fragment_user_page_skills, and offers inflate and bind factories; each factory
 * reaches the concrete subclass constructor, which sets both fields once.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentUserPageSkillsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvUserPageSkill;

  /**
   * llEmpty comes first and rvUserPageSkill second, matching bindings[1] and bindings[2] in the
   * subclass.
   */
  public ModuleUsercenterFragmentUserPageSkillsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, RecyclerView rvUserPageSkill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvUserPageSkill = rvUserPageSkill;
  }

  @NonNull
  public static ModuleUsercenterFragmentUserPageSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; attachToRoot true adds the view to root, which must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserPageSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step; root may still lend layout parameters when
    // attachToRoot is false.
    return ViewDataBinding.<ModuleUsercenterFragmentUserPageSkillsBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_page_skills, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentUserPageSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserPageSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ModuleUsercenterFragmentUserPageSkillsBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_page_skills, null, false, component);
  }

  public static ModuleUsercenterFragmentUserPageSkillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentUserPageSkillsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind resolves the binding class by layout id and returns the base type, hence the
    // cast.
    return (ModuleUsercenterFragmentUserPageSkillsBinding)bind(component, view, R.layout.module_usercenter_fragment_user_page_skills);
  }
}
