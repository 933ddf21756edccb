/*
 * Gives typed access to the logo image and three text views of the
 * module_usercenter_order_kill_list_item layout. The inflate overloads inflate that layout, and
 * bind attaches to a view already inflated from it. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). All paths end in ViewDataBinding with this
 * layout's id, which builds the binding and passes the resolved views into the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterOrderKillListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSkillLogo;

  @NonNull
  public final TextView skillName;

  @NonNull
  public final TextView skillPrice;

  @NonNull
  public final TextView skillUnit;

  /**
   * The four views are assigned once to final fields and do not change afterwards.
   */
  public ModuleUsercenterOrderKillListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSkillLogo, TextView skillName, TextView skillPrice,
      TextView skillUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSkillLogo = ivSkillLogo;
    this.skillName = skillName;
    this.skillPrice = skillPrice;
    this.skillUnit = skillUnit;
  }

  @NonNull
  public static ModuleUsercenterOrderKillListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterOrderKillListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ModuleUsercenterOrderKillListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_order_kill_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterOrderKillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterOrderKillListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent layout parameters, so the caller must place the view in a
    // container.
    return ViewDataBinding.<ModuleUsercenterOrderKillListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_order_kill_list_item, null, false, component);
  }

  public static ModuleUsercenterOrderKillListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterOrderKillListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from the order kill list item layout whose id is passed
    // here.
    return (ModuleUsercenterOrderKillListItemBinding)bind(component, view, R.layout.module_usercenter_order_kill_list_item);
  }
}
