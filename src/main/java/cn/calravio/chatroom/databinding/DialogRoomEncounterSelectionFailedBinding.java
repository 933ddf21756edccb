/*
 * Exposes a ConstraintLayout, an icon and a text view from the
 * dialog_room_encounter_selection_failed layout as final fields. Static factories inflate or bind
 * that layout. The plain factories supply DataBindingUtil's default component and forward to the
 * deprecated component variants, which call inflateInternal or bind with the layout id. The
 * concrete subclass passes the views in through the constructor.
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

import cn.calravio.chatroom.R;

public abstract class DialogRoomEncounterSelectionFailedBinding extends ViewDataBinding {
  /**
   * This is not the layout root: the concrete subclass passes the nested clRootLayout view here
   * and keeps the outer root in a field of its own.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView failTipsIcon;

  @NonNull
  public final TextView failTipsText;

  /**
   * The parameter order is rootLayout, icon, text, and the subclass depends on this order when it
   * passes in the mapped views.
   */
  public DialogRoomEncounterSelectionFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView failTipsIcon,
      TextView failTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.failTipsIcon = failTipsIcon;
    this.failTipsText = failTipsText;
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static DialogRoomEncounterSelectionFailedBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomEncounterSelectionFailedBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterSelectionFailedBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterSelectionFailedBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_selection_failed, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterSelectionFailedBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterSelectionFailedBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_selection_failed, null, false, component);
  }

  /**
   * Casts whatever bind returns for this layout id, so the view passed in should come from this
   * layout.
   */
  public static DialogRoomEncounterSelectionFailedBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEncounterSelectionFailedBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogRoomEncounterSelectionFailedBinding)bind(component, view, R.layout.dialog_room_encounter_selection_failed);
  }
}
