/*
 * Gives typed access to the RecyclerView of module_gift_item_gift_group, plus static factories
 * that inflate that layout or bind an existing view of it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that call inflateInternal or bind
 * with R.layout.module_gift_item_gift_group. The result is the ModuleGiftItemGiftGroupBindingImpl
 * built by DataBinderMapperImpl.
 */
package cn.calravio.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.gift.R;

public abstract class ModuleGiftItemGiftGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is final and set once here, from the view the subclass found with id
   * R.id.recyclerView.
   */
  protected ModuleGiftItemGiftGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ModuleGiftItemGiftGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleGiftItemGiftGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned root view is
    // not added to it.
    return ViewDataBinding.<ModuleGiftItemGiftGroupBinding>inflateInternal(inflater, R.layout.module_gift_item_gift_group, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleGiftItemGiftGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleGiftItemGiftGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleGiftItemGiftGroupBinding>inflateInternal(inflater, R.layout.module_gift_item_gift_group, null, false, component);
  }

  public static ModuleGiftItemGiftGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleGiftItemGiftGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper if the view lacks this layout's root tag.
    return (ModuleGiftItemGiftGroupBinding)bind(component, view, R.layout.module_gift_item_gift_group);
  }
}
