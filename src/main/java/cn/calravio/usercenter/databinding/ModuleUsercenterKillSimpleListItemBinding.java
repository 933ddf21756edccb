/*
 * Gives typed access to the single ImageView of the module_usercenter_kill_simple_list_item
 * layout. Each inflate overload inflates that layout, and bind attaches to a view already inflated
 * from it. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one, which call into ViewDataBinding.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterKillSimpleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * iv is looked up by ViewDataBinding before this constructor runs and stays fixed afterwards.
   */
  public ModuleUsercenterKillSimpleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ModuleUsercenterKillSimpleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterKillSimpleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterKillSimpleListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_kill_simple_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterKillSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterKillSimpleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false: the view returned is detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ModuleUsercenterKillSimpleListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_kill_simple_list_item, null, false, component);
  }

  public static ModuleUsercenterKillSimpleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterKillSimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here makes the result a binding for this layout, which the cast depends
    // on.
    return (ModuleUsercenterKillSimpleListItemBinding)bind(component, view, R.layout.module_usercenter_kill_simple_list_item);
  }
}
