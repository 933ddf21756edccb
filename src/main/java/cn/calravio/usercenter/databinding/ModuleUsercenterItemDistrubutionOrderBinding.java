/*
 * Holds the four view handles of the distribution order item, an image and three text views, and
 * provides the static factories for the layout. The inflate overloads without a component add the
 * default one and forward to the overloads that pass module_usercenter_item_distrubution_order to
 * inflateInternal. bind attaches a binding to a view tree that is already inflated. The fields are
 * final and set once, so a binding always refers to the views it was built with.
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

public abstract class ModuleUsercenterItemDistrubutionOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns each view to its field in the order given. A caller that swaps two text views would
   * silently swap tvContent and tvEnter.
   */
  public ModuleUsercenterItemDistrubutionOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView tvContent, TextView tvEnter, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
  }

  @NonNull
  public static ModuleUsercenterItemDistrubutionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemDistrubutionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; when attachToRoot is true, the result is also added to root.
    return ViewDataBinding.<ModuleUsercenterItemDistrubutionOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_item_distrubution_order, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemDistrubutionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemDistrubutionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false for attach, so the view returned has no container yet.
    return ViewDataBinding.<ModuleUsercenterItemDistrubutionOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_item_distrubution_order, null, false, component);
  }

  public static ModuleUsercenterItemDistrubutionOrderBinding bind(@NonNull View view) {
    // Wraps a view that already exists using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemDistrubutionOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout. The layout id selects which binding
    // class the superclass builds.
    return (ModuleUsercenterItemDistrubutionOrderBinding)bind(component, view, R.layout.module_usercenter_item_distrubution_order);
  }
}
