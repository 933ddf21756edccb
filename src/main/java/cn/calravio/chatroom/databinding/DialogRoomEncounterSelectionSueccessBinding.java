/*
 * Exposes the container, two RecyclerViews, image views and text views of the
 * dialog_room_encounter_selection_sueccess layout as final fields. Static factories inflate or
 * bind that layout id. The short forms supply DataBindingUtil's default component and forward to
 * the deprecated component variants. The concrete subclass fills the fields by passing the mapped
 * views to the constructor in its parameter order.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogRoomEncounterSelectionSueccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootLayout;

  /**
   * Nothing in this class sets an adapter or a layout manager on either list, so whoever uses the
   * binding must do that.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView getRewardView;

  @NonNull
  public final ImageView failTipsIcon;

  @NonNull
  public final RecyclerView relationRecyclerView;

  @NonNull
  public final TextView failTipsText;

  /**
   * Eight views follow the field count, in the order clRootLayout, groupRecyclerView, rewardIcon,
   * titleIcon, getRewardView, failTipsIcon, relationRecyclerView, failTipsText. The first view
   * parameter is named rootLayout but fills clRootLayout.
   */
  public DialogRoomEncounterSelectionSueccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView groupRecyclerView,
      ImageView rewardIcon, ImageView titleIcon, TextView getRewardView, ImageView failTipsIcon,
      RecyclerView relationRecyclerView, TextView failTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootLayout = rootLayout;
    this.groupRecyclerView = groupRecyclerView;
    this.rewardIcon = rewardIcon;
    this.titleIcon = titleIcon;
    this.getRewardView = getRewardView;
    this.failTipsIcon = failTipsIcon;
    this.relationRecyclerView = relationRecyclerView;
    this.failTipsText = failTipsText;
  }

  /**
   * Inflates detached, with a null parent and no attachment.
   */
  @NonNull
  public static DialogRoomEncounterSelectionSueccessBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomEncounterSelectionSueccessBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only contributes layout params and the caller adds the
    // view later.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterSelectionSueccessBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterSelectionSueccessBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_selection_sueccess, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterSelectionSueccessBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterSelectionSueccessBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_selection_sueccess, null, false, component);
  }

  /**
   * The returned object is cast to this type, and bind looks the binding up by this layout id.
   */
  public static DialogRoomEncounterSelectionSueccessBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEncounterSelectionSueccessBinding bindWithComponent(
      @NonNull View view, @Nullable Object component) {
    return (DialogRoomEncounterSelectionSueccessBinding)bind(component, view, R.layout.dialog_room_encounter_selection_sueccess);
  }
}
