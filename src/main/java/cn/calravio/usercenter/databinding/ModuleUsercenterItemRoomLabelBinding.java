/*
 * Exposes the single label text view of the module_usercenter_item_room_label layout, and offers
 * static factories that inflate that layout or wrap a view tree already inflated from it. The
 * convenience overloads add DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type. The concrete subclass passes tvLabel in once through the constructor.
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

public abstract class ModuleUsercenterItemRoomLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  /**
   * _localFieldCount sizes the observable-field tracking in ViewDataBinding; the subclass shown
   * passes 0 because nothing is observed.
   */
  public ModuleUsercenterItemRoomLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ModuleUsercenterItemRoomLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid only because this layout id maps to this binding class. With attachToRoot
    // true, the tree is added to root as well.
    return (ModuleUsercenterItemRoomLabelBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_label, root, attachToRoot, component);
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ModuleUsercenterItemRoomLabelBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_label, null, false, component);
  }

  public static ModuleUsercenterItemRoomLabelBinding bind(@NonNull View view) {
    // Routes through the default component so any binding adapters registered there also apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  public static ModuleUsercenterItemRoomLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from module_usercenter_item_room_label, since the returned binding is
    // cast to this type.
    return (ModuleUsercenterItemRoomLabelBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_room_label);
  }
}
