/*
 * Typed access to the five views of dialog_connection_settings, plus static factories that inflate
 * the layout or bind an existing tree. The two-argument and three-argument factories add
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.dialog_connection_settings to inflateInternal or bind.
 * DialogConnectionSettingsBindingImpl supplies the views to the constructor, so the fields are
 * final from then on.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogConnectionSettingsBinding extends ViewDataBinding {

  /**
   * Filled from slot 5 of the Impl's bindings array.
   */
  @NonNull
  public final TextView XiamaiText;

  /**
   * ImageView from slot 2; it sits beside closedWheatText in the id table.
   */
  @NonNull
  public final ImageView btnClosedWheat;

  @NonNull
  public final ImageView btnXiamai;

  @NonNull
  public final TextView closedWheatText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The parameter order, with XiamaiText first, differs from the slot order in the Impl. Callers
   * must pass views by this signature, not by slot number, and swapping the two ImageViews or the
   * three TextViews would still compile.
   */
  public DialogConnectionSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView XiamaiText, ImageView btnClosedWheat, ImageView btnXiamai,
      TextView closedWheatText, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.XiamaiText = XiamaiText;
    this.btnClosedWheat = btnClosedWheat;
    this.btnXiamai = btnXiamai;
    this.closedWheatText = closedWheatText;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConnectionSettingsBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_connection_settings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // All inflate paths end in inflateInternal with this fixed layout id.
    return ViewDataBinding.<DialogConnectionSettingsBinding>inflateInternal(inflater, R.layout.dialog_connection_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectionSettingsBinding>inflateInternal(inflater, R.layout.dialog_connection_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogConnectionSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (DialogConnectionSettingsBinding)bind(component, view, R.layout.dialog_connection_settings);
  }
}
