/*
 * Declares the four view references of the add-relative item layout and the static factories that
 * inflate R.layout.module_usercenter_user_page_rlatives_item_add or wrap an existing view of it.
 * The public constructor stores the views handed in by a concrete subclass; the overloads without
 * a component fill in DataBindingUtil's default and forward to the deprecated ones.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusTextView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterUserPageRlativesItemAddBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  /**
   * radiusTextViewFirst and radiusTextViewSecond are both RadiusTextView; only their names tell
   * them apart.
   */
  @NonNull
  public final RadiusTextView radiusTextViewFirst;

  @NonNull
  public final RadiusTextView radiusTextViewSecond;

  /**
   * Public, unlike the protected constructor of the user page binding, so any class can call it;
   * the four views are positional after _localFieldCount.
   */
  public ModuleUsercenterUserPageRlativesItemAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView icon,
      RadiusTextView radiusTextViewFirst, RadiusTextView radiusTextViewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.radiusTextViewFirst = radiusTextViewFirst;
    this.radiusTextViewSecond = radiusTextViewSecond;
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the new views to root; false uses root only for layout parameters.
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemAddBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemAddBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_add, null, false, component);
  }

  public static ModuleUsercenterUserPageRlativesItemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result to this type.
    return (ModuleUsercenterUserPageRlativesItemAddBinding)bind(component, view, R.layout.module_usercenter_user_page_rlatives_item_add);
  }
}
