/*
 * Binds the module_usercenter_item_grab_order layout and exposes seven of its views: one
 * AppCompatImageView, a plain View named line, and five TextViews. Callers get an instance either
 * from an inflate overload, which builds a fresh hierarchy, or from bind, which wraps an existing
 * one. Each overload ends in ViewDataBinding with this layout's id, using the default component
 * when none is given. The views themselves come from a subclass, which passes them to the
 * constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemGrabOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  /**
   * Typed only as View, so callers can change its visibility, size or background but cannot set
   * text or an image on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVoice;

  /**
   * Parameters follow field declaration order: img, line, tvContent, tvName, tvOrderStatus,
   * tvText, tvVoice. Five of them are TextViews, so arguments given in the wrong order would still
   * compile.
   */
  public ModuleUsercenterItemGrabOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView img, View line, TextView tvContent, TextView tvName,
      TextView tvOrderStatus, TextView tvText, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.line = line;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvText = tvText;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ModuleUsercenterItemGrabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent, so the
    // view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a non-null root adds the new view to root. Passing false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component-taking variant. inflateInternal inflates
    // R.layout.module_usercenter_item_grab_order and returns the binding typed as this class.
    return ViewDataBinding.<ModuleUsercenterItemGrabOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_item_grab_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemGrabOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_item_grab_order, null, false, component);
  }

  public static ModuleUsercenterItemGrabOrderBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component rather than
    // inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemGrabOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the binding produced for this layout id to be of this class.
    return (ModuleUsercenterItemGrabOrderBinding)bind(component, view, R.layout.module_usercenter_item_grab_order);
  }
}
