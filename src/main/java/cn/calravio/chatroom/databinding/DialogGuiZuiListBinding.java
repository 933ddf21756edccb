/*
 * Holds the eight views of the dialog_gui_zui_list layout as final fields, including a
 * UserHeaderView from the common view package, a RecyclerView and two ConstraintLayouts. The
 * inflate overloads reach inflateInternal with that layout id. The bind overloads wrap a view
 * already inflated from it. Callers that give no component get
 * DataBindingUtil.getDefaultComponent(). Unlike the other dialogs here, the root itself has a
 * field, rootLayout, which the subclass fills from slot 0 of its mapped views.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.UserHeaderView;

public abstract class DialogGuiZuiListBinding extends ViewDataBinding {
  @NonNull
  public final TextView guizuNumText;

  @NonNull
  public final UserHeaderView headerView;

  @NonNull
  public final ConstraintLayout kaitongPanel;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView openNowButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The first seven arguments follow their id numbers 1 to 7 in the subclass, and rootLayout comes
   * last although it is slot 0.
   */
  protected DialogGuiZuiListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView guizuNumText, UserHeaderView headerView, ConstraintLayout kaitongPanel, LinearLayout listLayout, TextView nameText, TextView openNowButton, RecyclerView recyclerView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guizuNumText = guizuNumText;
    this.headerView = headerView;
    this.kaitongPanel = kaitongPanel;
    this.listLayout = listLayout;
    this.nameText = nameText;
    this.openNowButton = openNowButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogGuiZuiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. root lends layout parameters and receives the view
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuiZuiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuiZuiListBinding>inflateInternal(inflater, R.layout.dialog_gui_zui_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuiZuiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuiZuiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root itself.
    return ViewDataBinding.<DialogGuiZuiListBinding>inflateInternal(inflater, R.layout.dialog_gui_zui_list, null, false, component);
  }

  public static DialogGuiZuiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuiZuiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a dialog_gui_zui_list layout.
    return (DialogGuiZuiListBinding)bind(component, view, R.layout.dialog_gui_zui_list);
  }
}
