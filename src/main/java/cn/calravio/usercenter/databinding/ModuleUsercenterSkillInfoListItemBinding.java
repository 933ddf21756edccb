/*
 * Wraps the skill list item layout in a typed object. Its final fields hold two
 * AppCompatImageViews and five TextViews. The short inflate overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal with R.layout.module_usercenter_skill_info_list_item. bind(view)
 * follows the same pattern and casts whatever the superclass bind returns for that layout. For a
 * RecyclerView row, inflate(inflater, parent, false) is the overload that gives the row its
 * parent's layout parameters without adding it to the parent.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterSkillInfoListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView skillBgImage;

  @NonNull
  public final TextView skillLevelText;

  @NonNull
  public final TextView skillNameText;

  @NonNull
  public final TextView skillPriceText;

  @NonNull
  public final TextView skillUnitText;

  @NonNull
  public final TextView fightText;

  /**
   * Parameters arrive in field order. A subclass must pass non-null views to honour the field
   * annotations, and _localFieldCount is the number of observable fields the superclass should
   * watch.
   */
  public ModuleUsercenterSkillInfoListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView logoImage, AppCompatImageView skillBgImage,
      TextView skillLevelText, TextView skillNameText, TextView skillPriceText,
      TextView skillUnitText, TextView fightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.skillBgImage = skillBgImage;
    this.skillLevelText = skillLevelText;
    this.skillNameText = skillNameText;
    this.skillPriceText = skillPriceText;
    this.skillUnitText = skillUnitText;
    this.fightText = fightText;
  }

  @NonNull
  public static ModuleUsercenterSkillInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the hierarchy is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterSkillInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterSkillInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot keeps the row out of root while still using root's layout
    // parameters. Passing true adds it to root immediately.
    return ViewDataBinding.<ModuleUsercenterSkillInfoListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_skill_info_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterSkillInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<ModuleUsercenterSkillInfoListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_skill_info_list_item, null, false, component);
  }

  public static ModuleUsercenterSkillInfoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterSkillInfoListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a module_usercenter_skill_info_list_item hierarchy, or the
    // superclass returns a binding of another type and the cast fails.
    return (ModuleUsercenterSkillInfoListItemBinding)bind(component, view, R.layout.module_usercenter_skill_info_list_item);
  }
}
