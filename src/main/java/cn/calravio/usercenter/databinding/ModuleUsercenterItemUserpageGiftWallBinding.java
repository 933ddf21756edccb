/*
 * Gives typed access to the gift image and the two text views of the user-page gift-wall item,
 * plus static inflate and bind entry points for its layout. The overloads without a component add
 * DataBindingUtil's default component and forward to the ones that take one. Those pass this
 * layout's id to ViewDataBinding, and the binding it builds is cast back to this type. Each view
 * field is final and set once in the constructor.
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

public abstract class ModuleUsercenterItemUserpageGiftWallBinding extends ViewDataBinding {
  /**
   * firstTextView and secondTextView share a type, so only the argument position decides which
   * view lands in which field.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView imgGift;

  /**
   * Views arrive as imgGift, firstTextView, secondTextView, unlike the field declaration order.
   * Subclasses pass views by position.
   */
  public ModuleUsercenterItemUserpageGiftWallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgGift, TextView firstTextView, TextView secondTextView) {
    // The superclass stores the component, the root and the local field count before the views are
    // kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGift = imgGift;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static ModuleUsercenterItemUserpageGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemUserpageGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container with attachToRoot false gives the root layout parameters built for
    // that container while leaving it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserpageGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout's id selects the binding class that is built over the inflated tree.
    return ViewDataBinding.<ModuleUsercenterItemUserpageGiftWallBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_userpage_gift_wall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserpageGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserpageGiftWallBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_userpage_gift_wall, null, false, component);
  }

  public static ModuleUsercenterItemUserpageGiftWallBinding bind(@NonNull View view) {
    // Default-component path for a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserpageGiftWallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (ModuleUsercenterItemUserpageGiftWallBinding)bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_item_userpage_gift_wall);
  }
}
