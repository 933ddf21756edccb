/*
 * Holds final references to the six views of the casual-game selection dialog layout, among them a
 * RecyclerView, a ProgressBar and an ImageView. Instances come from the inflate overloads, which
 * all reach inflateInternal with R.layout.dialog_casual_game_select, or from bind on an existing
 * view. Overloads that take no component use the default one from DataBindingUtil, and the
 * component variants are marked deprecated.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogCasualGameSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the order the subclass maps them. divider is typed only as View, so
   * whatever view type the layout places there is accepted.
   */
  protected DialogCasualGameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, View divider, TextView emptyText, RecyclerView gameList, ProgressBar loading, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.divider = divider;
    this.emptyText = emptyText;
    this.gameList = gameList;
    this.loading = loading;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCasualGameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root gives layout parameters, and the view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCasualGameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCasualGameSelectBinding>inflateInternal(inflater, R.layout.dialog_casual_game_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCasualGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCasualGameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a window or container itself.
    return ViewDataBinding.<DialogCasualGameSelectBinding>inflateInternal(inflater, R.layout.dialog_casual_game_select, null, false, component);
  }

  public static DialogCasualGameSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCasualGameSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a dialog_casual_game_select layout for the cast to this type to
    // succeed.
    return (DialogCasualGameSelectBinding)bind(component, view, R.layout.dialog_casual_game_select);
  }
}
