package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

/**
 * Views of dialog_room_encounter_success. There are six avatar slots but five name slots, since
 * avatarSixth has no matching name view. Four info texts are also held.
 */
public abstract class DialogRoomEncounterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadiusImageView avatarFirst;

  @NonNull
  public final TextView nameFirst;

  @NonNull
  public final RadiusImageView avatarSecond;

  @NonNull
  public final TextView nameSecond;

  @NonNull
  public final RadiusImageView avatarThird;

  @NonNull
  public final TextView nameThird;

  @NonNull
  public final RadiusImageView avatarFourth;

  @NonNull
  public final TextView nameFourth;

  @NonNull
  public final RadiusImageView avatarFifth;

  @NonNull
  public final TextView nameFifth;

  @NonNull
  public final RadiusImageView avatarSixth;

  @NonNull
  public final TextView infoTextOne;

  @NonNull
  public final TextView infoTextTwo;

  @NonNull
  public final TextView infoTextThree;

  @NonNull
  public final TextView infoTextFour;

  /**
   * Sixteen views follow the count, and each is stored unchanged in the field of the same name.
   * The parameter order must match what the implementation passes.
   */
  public DialogRoomEncounterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RadiusImageView avatarFirst,
      TextView nameFirst, RadiusImageView avatarSecond, TextView nameSecond,
      RadiusImageView avatarThird, TextView nameThird, RadiusImageView avatarFourth,
      TextView nameFourth, RadiusImageView avatarFifth, TextView nameFifth,
      RadiusImageView avatarSixth, TextView infoTextOne, TextView infoTextTwo,
      TextView infoTextThree, TextView infoTextFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarFirst = avatarFirst;
    this.nameFirst = nameFirst;
    this.avatarSecond = avatarSecond;
    this.nameSecond = nameSecond;
    this.avatarThird = avatarThird;
    this.nameThird = nameThird;
    this.avatarFourth = avatarFourth;
    this.nameFourth = nameFourth;
    this.avatarFifth = avatarFifth;
    this.nameFifth = nameFifth;
    this.avatarSixth = avatarSixth;
    this.infoTextOne = infoTextOne;
    this.infoTextTwo = infoTextTwo;
    this.infoTextThree = infoTextThree;
    this.infoTextFour = infoTextFour;
  }

  /**
   * Inflates detached with the default component, so the root has no parent-derived layout params.
   */
  @NonNull
  public static DialogRoomEncounterSuccessBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is attached only when parent is non-null and attachToParent is true.
   */
  @NonNull
  public static DialogRoomEncounterSuccessBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component; both detached and attached forms use
   * dialog_room_encounter_success.
   */
  @Deprecated
  @NonNull
  public static DialogRoomEncounterSuccessBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterSuccessBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_success, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoomEncounterSuccessBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEncounterSuccessBinding>inflateInternal(inflater, R.layout.dialog_room_encounter_success, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the bound result is cast to this type.
   */
  public static DialogRoomEncounterSuccessBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEncounterSuccessBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogRoomEncounterSuccessBinding)bind(component, view, R.layout.dialog_room_encounter_success);
  }
}
