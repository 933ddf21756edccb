/*
 * Exposes the frame and the name label of the item_categery_item layout as typed fields. It also
 * has static factories that inflate that layout or bind to an existing view. Each factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.item_categery_item. The overloads without
 * a component fill in DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemCategeryItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frCategory;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * The concrete binding passes the frame first and the label second, once mapBindings has found
   * them.
   */
  protected ItemCategeryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frCategory, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCategory = frCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ItemCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the deprecated overload with the current default component, which can be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. It also receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemCategeryItemBinding>inflateInternal(inflater, R.layout.item_categery_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategeryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategeryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view carries no container layout
    // parameters.
    return ViewDataBinding.<ItemCategeryItemBinding>inflateInternal(inflater, R.layout.item_categery_item, null, false, component);
  }

  public static ItemCategeryItemBinding bind(@NonNull View view) {
    // This works on a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategeryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for this layout id is narrowed to this type.
    return (ItemCategeryItemBinding)bind(component, view, R.layout.item_categery_item);
  }
}
