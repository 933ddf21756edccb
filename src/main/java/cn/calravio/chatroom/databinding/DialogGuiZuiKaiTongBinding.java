/*
 * Holds the three TextViews of the dialog_gui_zui_kai_tong layout: contentText, btnCancel and
 * btnOk. The inflate overloads reach inflateInternal with that layout id, and the bind overloads
 * wrap a view already inflated from it. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogGuiZuiKaiTongBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * The subclass supplies the views in id order: contentText, btnCancel, then btnOk.
   */
  protected DialogGuiZuiKaiTongBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView btnCancel, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogGuiZuiKaiTongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component shortcut. root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuiZuiKaiTongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuiZuiKaiTongBinding>inflateInternal(inflater, R.layout.dialog_gui_zui_kai_tong, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuiZuiKaiTongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuiZuiKaiTongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root has to be added to a container by the
    // caller.
    return ViewDataBinding.<DialogGuiZuiKaiTongBinding>inflateInternal(inflater, R.layout.dialog_gui_zui_kai_tong, null, false, component);
  }

  public static DialogGuiZuiKaiTongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuiZuiKaiTongBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_gui_zui_kai_tong layout, or the cast cannot succeed.
    return (DialogGuiZuiKaiTongBinding)bind(component, view, R.layout.dialog_gui_zui_kai_tong);
  }
}
