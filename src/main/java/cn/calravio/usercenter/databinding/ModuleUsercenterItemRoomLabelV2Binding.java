/*
 * Exposes an image view and a label text view of the module_usercenter_item_room_label_v2 layout,
 * together with static factories for that layout. The inflate overloads without a component fill
 * in DataBindingUtil's default one, then fall through to ViewDataBinding.inflateInternal with this
 * layout id. bind follows the same path through ViewDataBinding.bind. The concrete subclass
 * supplies both views once through the constructor, and the fields are final.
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

public abstract class ModuleUsercenterItemRoomLabelV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tvLabel;

  /**
   * Views arrive already found; _localFieldCount goes to ViewDataBinding, and the subclass shown
   * passes 0.
   */
  public ModuleUsercenterItemRoomLabelV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tabImage, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImage = tabImage;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ModuleUsercenterItemRoomLabelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout params from any container. Pick the
    // three-argument overload when those params matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemRoomLabelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets a list adapter add the view later while root still supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomLabelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on this layout id resolving to this binding class. A true attachToRoot also
    // adds the tree to root.
    return (ModuleUsercenterItemRoomLabelV2Binding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_label_v2, root, attachToRoot, component);
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemRoomLabelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ModuleUsercenterItemRoomLabelV2Binding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_room_label_v2, null, false, component);
  }

  public static ModuleUsercenterItemRoomLabelV2Binding bind(@NonNull View view) {
    // Uses the default component so registered binding adapters apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  public static ModuleUsercenterItemRoomLabelV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from module_usercenter_item_room_label_v2, because the result is cast to
    // this binding type.
    return (ModuleUsercenterItemRoomLabelV2Binding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_room_label_v2);
  }
}
