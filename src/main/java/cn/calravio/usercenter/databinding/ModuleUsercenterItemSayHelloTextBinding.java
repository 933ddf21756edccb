/*
 * Holds references to six views of the module_usercenter_item_say_hello_text layout: a leading
 * image, a checkbox, the root ConstraintLayout, a trailing image and two text views. It also
 * offers static factories for that layout. The component-free inflate and bind overloads pass
 * DataBindingUtil's default component on to the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type. The fields are final and set once by a subclass constructor, so every view is
 * available right after inflation.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemSayHelloTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageTrailing;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * Subclasses pass views already found in the inflated tree, in exactly this parameter order.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  public ModuleUsercenterItemSayHelloTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageLeft, AppCompatCheckBox checkBox,
      ConstraintLayout root, AppCompatImageView imageTrailing, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.checkBox = checkBox;
    this.root = root;
    this.imageTrailing = imageTrailing;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static ModuleUsercenterItemSayHelloTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width and layout_height are not applied from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemSayHelloTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemSayHelloTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id resolves to this binding type. attachToRoot true
    // also adds the tree to root.
    return (ModuleUsercenterItemSayHelloTextBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_say_hello_text, root, attachToRoot, component);
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterItemSayHelloTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (ModuleUsercenterItemSayHelloTextBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.module_usercenter_item_say_hello_text, null, false, component);
  }

  public static ModuleUsercenterItemSayHelloTextBinding bind(@NonNull View view) {
    // Uses the default component so registered binding adapters apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  public static ModuleUsercenterItemSayHelloTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from module_usercenter_item_say_hello_text, because the result is cast to
    // this type.
    return (ModuleUsercenterItemSayHelloTextBinding)ViewDataBinding.bind(component, view, R.layout.module_usercenter_item_say_hello_text);
  }
}
