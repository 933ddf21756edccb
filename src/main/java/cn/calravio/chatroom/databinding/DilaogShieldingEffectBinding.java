/*
 * Exposes two SwitchCompat views, btnEnterSwitchCompat and btnGiftSwitchCompat, from the
 * dilaog_shielding_effect layout, with static factories to inflate that layout or bind a view
 * already built from it. Factories without a component argument supply the DataBindingUtil default
 * component and forward to deprecated overloads that call ViewDataBinding with
 * R.layout.dilaog_shielding_effect.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DilaogShieldingEffectBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the subclass; btnGiftSwitchCompat comes from slot 2.
   */
  @NonNull
  public final SwitchCompat btnEnterSwitchCompat;

  @NonNull
  public final SwitchCompat btnGiftSwitchCompat;

  /**
   * Records the component, root and observed-field count in the base class, then stores the two
   * switches.
   */
  protected DilaogShieldingEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat btnEnterSwitchCompat, SwitchCompat btnGiftSwitchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterSwitchCompat = btnEnterSwitchCompat;
    this.btnGiftSwitchCompat = btnGiftSwitchCompat;
  }

  @NonNull
  public static DilaogShieldingEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the tree is attached only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DilaogShieldingEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DilaogShieldingEffectBinding>inflateInternal(inflater, R.layout.dilaog_shielding_effect, root, attachToRoot, component);
  }

  @NonNull
  public static DilaogShieldingEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DilaogShieldingEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DilaogShieldingEffectBinding>inflateInternal(inflater, R.layout.dilaog_shielding_effect, null, false, component);
  }

  public static DilaogShieldingEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DilaogShieldingEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id through the base class and casts it to this type.
    return (DilaogShieldingEffectBinding)bind(component, view, R.layout.dilaog_shielding_effect);
  }
}
