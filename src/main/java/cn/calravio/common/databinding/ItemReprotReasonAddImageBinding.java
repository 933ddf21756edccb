/*
 * Exposes the single ImageView, addImage, of the item_reprot_reason_add_image layout, plus static
 * factories that inflate or bind that layout. Overloads without a component take DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call
 * ViewDataBinding's helpers with the layout id and cast the result to this type.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class ItemReprotReasonAddImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  /**
   * Stores the one view passed by a subclass; the field is final, so it cannot be replaced later.
   */
  public ItemReprotReasonAddImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
  }

  public static ItemReprotReasonAddImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReprotReasonAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root's layout params are resolved against the
    // parent while adding it is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReprotReasonAddImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from item_reprot_reason_add_image.
    return (ItemReprotReasonAddImageBinding)bind(component, view, R.layout.item_reprot_reason_add_image);
  }

  @Deprecated
  @NonNull
  public static ItemReprotReasonAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed on unchanged to inflateInternal.
    return (ItemReprotReasonAddImageBinding)inflateInternal(inflater, R.layout.item_reprot_reason_add_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReprotReasonAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReprotReasonAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout params are not resolved against any container.
    return (ItemReprotReasonAddImageBinding)inflateInternal(inflater, R.layout.item_reprot_reason_add_image, null, false, component);
  }
}
