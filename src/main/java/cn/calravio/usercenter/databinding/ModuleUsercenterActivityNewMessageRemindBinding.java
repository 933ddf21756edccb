/*
 * Holds typed references to the views of the module_usercenter_activity_new_message_remind layout:
 * three LinearLayout rows and four SwitchCompat toggles. The constructor sets each field once, and
 * none is reassigned afterwards. Callers get an instance through the static inflate or bind
 * methods, which pass the layout resource to the ViewDataBinding machinery. That machinery builds
 * the concrete subclass, which looks up the views and passes them to this constructor. Overloads
 * without a component forward to the overloads that take one, using DataBindingUtil's default
 * component.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityNewMessageRemindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSystemMessage;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final SwitchCompat switchFourth;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final SwitchCompat switchThird;

  /**
   * Receives the views in parameter-list order, and the subclass must pass each one in its
   * matching position. The four switches share a type, so two swapped here would still compile but
   * would point a field at the wrong toggle.
   */
  public ModuleUsercenterActivityNewMessageRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBack, LinearLayout layoutSystemMessage,
      LinearLayout layoutVoice, SwitchCompat switchFirst, SwitchCompat switchFourth,
      SwitchCompat switchSecond, SwitchCompat switchThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBack = layoutBack;
    this.layoutSystemMessage = layoutSystemMessage;
    this.layoutVoice = layoutVoice;
    this.switchFirst = switchFirst;
    this.switchFourth = switchFourth;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
  }

  @NonNull
  public static ModuleUsercenterActivityNewMessageRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityNewMessageRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityNewMessageRemindBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_new_message_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityNewMessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityNewMessageRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached. The
    // caller must add it to a hierarchy or set it as content.
    return ViewDataBinding.<ModuleUsercenterActivityNewMessageRemindBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_new_message_remind, null, false, component);
  }

  public static ModuleUsercenterActivityNewMessageRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityNewMessageRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterActivityNewMessageRemindBinding)bind(component, view, R.layout.module_usercenter_activity_new_message_remind);
  }
}
