/*
 * Typed holder for the user decoration layout, with an empty-state LinearLayout and the
 * RecyclerView listing decoration items. The static inflate overloads all reach inflateInternal
 * with module_usercenter_fragment_user_decoration, and bind fetches the binding of an already
 * inflated view of that layout and casts it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class ModuleUsercenterFragmentUserDecorationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvUserDecorationProp;

  /**
   * Stores the two views that the implementation took from slots 1 and 2 of its binding array.
   * Both fields are final.
   */
  public ModuleUsercenterFragmentUserDecorationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, RecyclerView rvUserDecorationProp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvUserDecorationProp = rvUserDecorationProp;
  }

  /**
   * Uses the default component; the four-argument overload performs the inflation.
   */
  @NonNull
  public static ModuleUsercenterFragmentUserDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the tree is added to root or whether root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentUserDecorationBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_decoration, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentUserDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterFragmentUserDecorationBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_decoration, null, false, component);
  }

  /**
   * Works on a view inflated from module_usercenter_fragment_user_decoration and returns its
   * binding cast to this type.
   */
  public static ModuleUsercenterFragmentUserDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentUserDecorationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterFragmentUserDecorationBinding)bind(component, view, R.layout.module_usercenter_fragment_user_decoration);
  }
}
