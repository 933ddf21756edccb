/*
 * Inflates or wraps the module_usercenter_item_gender_label layout and gives callers typed access
 * to its single TextView, tvLabel. Each inflate and bind overload picks a binding component, the
 * default one when none is passed, and then calls ViewDataBinding with this layout's resource id,
 * so every path returns a binding tied to the same layout.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemGenderLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  /**
   * The subclass locates the views and passes them in here, and the constructor stores them
   * without checks, so the subclass alone decides which view becomes tvLabel.
   */
  public ModuleUsercenterItemGenderLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ModuleUsercenterItemGenderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, which passes a null parent and attachToRoot
    // false, so the returned root view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. When it
    // is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemGenderLabelBinding>inflateInternal(inflater, R.layout.module_usercenter_item_gender_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the hierarchy is built detached, and the caller
    // must add it somewhere itself.
    return ViewDataBinding.<ModuleUsercenterItemGenderLabelBinding>inflateInternal(inflater, R.layout.module_usercenter_item_gender_label, null, false, component);
  }

  public static ModuleUsercenterItemGenderLabelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemGenderLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterItemGenderLabelBinding)bind(component, view, R.layout.module_usercenter_item_gender_label);
  }
}
