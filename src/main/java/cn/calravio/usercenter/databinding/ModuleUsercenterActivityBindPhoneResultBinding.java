/*
 * Holds typed references to the three id-tagged views of the bind phone result layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.module_usercenter_activity_bind_phone_result. The data binding library then builds the
 * concrete subclass that fills these fields. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(), so both paths produce the same kind of binding. The
 * fields are final and set once in the constructor, so callers read them directly after inflation.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityBindPhoneResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdateBind;

  /**
   * Receives views the subclass has already looked up in the inflated tree. The local field count
   * tells ViewDataBinding how many observable fields the subclass listens to.
   */
  public ModuleUsercenterActivityBindPhoneResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, TextView tvPhone, TextView tvUpdateBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tvPhone = tvPhone;
    this.tvUpdateBind = tvUpdateBind;
  }

  @NonNull
  public static ModuleUsercenterActivityBindPhoneResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so there is a single
    // inflation path per signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBindPhoneResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityBindPhoneResultBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_bind_phone_result, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityBindPhoneResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The next overload passes a null parent and attachToRoot false, so the returned root is
    // detached and the caller must add it to a window or view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityBindPhoneResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityBindPhoneResultBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_bind_phone_result, null, false, component);
  }

  public static ModuleUsercenterActivityBindPhoneResultBinding bind(@NonNull View view) {
    // Use only on a view inflated from this layout, because the cast below assumes a binding of
    // this type comes back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityBindPhoneResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterActivityBindPhoneResultBinding)bind(component, view, R.layout.module_usercenter_activity_bind_phone_result);
  }
}
