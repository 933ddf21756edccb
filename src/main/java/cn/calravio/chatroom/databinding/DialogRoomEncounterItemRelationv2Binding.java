/*
 * Exposes the seven views of the dialog_room_encounter_item_relationv2 layout as final fields,
 * plus static factories that inflate that layout or bind it to an existing view. The short
 * factories fill in DataBindingUtil's default component and delegate to the deprecated component
 * variants. Those variants call ViewDataBinding.inflateInternal or bind with the layout id. The
 * concrete subclass supplies the views by passing them to the constructor in a fixed order.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public abstract class DialogRoomEncounterItemRelationv2Binding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView itvDay;

  @NonNull
  public final RadiusImageView ivFormUser;

  @NonNull
  public final ImageView ivGroupTeam;

  @NonNull
  public final ImageView ivGroupTeamBg;

  @NonNull
  public final ImageView ivRelativesLogo;

  @NonNull
  public final RadiusImageView ivToUser;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Constructor arguments map one to one, in order, to itvDay, ivFormUser, ivGroupTeam,
   * ivGroupTeamBg, ivRelativesLogo, ivToUser and rootLayout. Several of them share a type, so a
   * swapped argument still compiles and silently lands in the wrong field.
   */
  public DialogRoomEncounterItemRelationv2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusTextView dayText, RadiusImageView formUserAvatar,
      ImageView groupTeamIcon, ImageView groupTeamBgIcon, ImageView relativesLogoIcon,
      RadiusImageView toUserAvatar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itvDay = dayText;
    this.ivFormUser = formUserAvatar;
    this.ivGroupTeam = groupTeamIcon;
    this.ivGroupTeamBg = groupTeamBgIcon;
    this.ivRelativesLogo = relativesLogoIcon;
    this.ivToUser = toUserAvatar;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container until the caller adds the view.
   */
  @NonNull
  public static DialogRoomEncounterItemRelationv2Binding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the root is added to parent at once; with false, parent only
   * supplies the layout params.
   */
  @NonNull
  public static DialogRoomEncounterItemRelationv2Binding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterItemRelationv2Binding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterItemRelationv2Binding>inflateInternal(inflater, R.layout.dialog_room_encounter_item_relationv2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterItemRelationv2Binding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterItemRelationv2Binding>inflateInternal(inflater, R.layout.dialog_room_encounter_item_relationv2, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this layout, because bind resolves the binding
   * from this layout id.
   */
  public static DialogRoomEncounterItemRelationv2Binding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEncounterItemRelationv2Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogRoomEncounterItemRelationv2Binding)bind(component, view, R.layout.dialog_room_encounter_item_relationv2);
  }
}
