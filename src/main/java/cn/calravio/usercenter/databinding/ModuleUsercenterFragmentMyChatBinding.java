/*
 * Gives typed access to the single FrameLayout, flContainer, of the
 * module_usercenter_fragment_my_chat layout. The inflate overloads create the view tree and
 * binding together, and bind wraps a tree already inflated from this layout. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), so each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentMyChatBinding extends ViewDataBinding {
  /**
   * Final and non-null: assigned once in the constructor and not changed afterwards.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track.
   */
  public ModuleUsercenterFragmentMyChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ModuleUsercenterFragmentMyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params for the top element.
    return ViewDataBinding.<ModuleUsercenterFragmentMyChatBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentMyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentMyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the top element's XML layout params are not applied until the view
    // is added to a container.
    return ViewDataBinding.<ModuleUsercenterFragmentMyChatBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_my_chat, null, false, component);
  }

  public static ModuleUsercenterFragmentMyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentMyChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of a tree inflated from this layout; the general ViewDataBinding result
    // is cast to this type.
    return (ModuleUsercenterFragmentMyChatBinding)bind(component, view, R.layout.module_usercenter_fragment_my_chat);
  }
}
