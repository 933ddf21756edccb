/*
 * Typed holder for module_usercenter_activity_bind_phone, with a Button, a LinearLayout, a
 * TextView and two EditTexts, plus static factories that inflate that layout or bind an existing
 * view. The shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component-taking ones, which alone pass the layout id on.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final EditText txtCode;

  @NonNull
  public final EditText txtPhone;

  /**
   * txtCode and txtPhone are both EditText, so passing them in swapped order compiles but makes
   * each field point at the other input.
   */
  public ModuleUsercenterActivityBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, LinearLayout llBack, TextView tvCode, EditText txtCode,
      EditText txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.llBack = llBack;
    this.tvCode = tvCode;
    this.txtCode = txtCode;
    this.txtPhone = txtPhone;
  }

  @NonNull
  public static ModuleUsercenterActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and the attach choice to ViewDataBinding.inflateInternal, which inflates
    // the layout and returns its binding.
    return ViewDataBinding.<ModuleUsercenterActivityBindPhoneBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: nothing is attached, and the caller adds the returned root.
    return ViewDataBinding.<ModuleUsercenterActivityBindPhoneBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_bind_phone, null, false, component);
  }

  public static ModuleUsercenterActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout; the cast narrows the returned
    // ViewDataBinding to this type.
    return (ModuleUsercenterActivityBindPhoneBinding)bind(component, view, R.layout.module_usercenter_activity_bind_phone);
  }
}
