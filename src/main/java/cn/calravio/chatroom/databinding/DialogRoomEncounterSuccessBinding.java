/*
 * Exposes the views of the dialog_room_encounter_success layout as final fields: a container,
 * three groups that each have two avatars and two name labels, and three group labels. Static
 * factories inflate or bind that layout id. The short forms supply DataBindingUtil's default
 * component and forward to the deprecated component variants, which call inflateInternal or bind.
 * A subclass fills the fields by passing the views to the constructor strictly in parameter order.
 */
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

public abstract class DialogRoomEncounterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootLayout;

  /**
   * Avatar and label fields pair up by name. For each group 1 to 3, ivGroupNFemale goes with
   * ivGroupNFemaleName and ivGroupNMale goes with ivGroupNMaleName.
   */
  @NonNull
  public final RadiusImageView ivGroup1Female;

  @NonNull
  public final TextView ivGroup1FemaleName;

  @NonNull
  public final RadiusImageView ivGroup1Male;

  @NonNull
  public final TextView ivGroup1MaleName;

  @NonNull
  public final RadiusImageView ivGroup2Female;

  @NonNull
  public final TextView ivGroup2FemaleName;

  @NonNull
  public final RadiusImageView ivGroup2Male;

  @NonNull
  public final TextView ivGroup2MaleName;

  @NonNull
  public final RadiusImageView ivGroup3Female;

  @NonNull
  public final TextView ivGroup3FemaleName;

  @NonNull
  public final RadiusImageView ivGroup3Male;

  @NonNull
  public final TextView ivGroup3MaleName;

  /**
   * tvGroup1 to tvGroup3 are separate from the per-person name labels above.
   */
  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup2;

  @NonNull
  public final TextView tvGroup3;

  /**
   * Sixteen views follow the field count: the container, then avatar and name alternating for six
   * people, then three labels. Parameter names stop matching the fields after the sixth avatar:
   * infoTextOne fills ivGroup3MaleName, and infoTextTwo to infoTextFour fill tvGroup1 to tvGroup3.
   * Callers must follow position, not name.
   */
  public DialogRoomEncounterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RadiusImageView avatarFirst,
      TextView nameFirst, RadiusImageView avatarSecond, TextView nameSecond,
      RadiusImageView avatarThird, TextView nameThird, RadiusImageView avatarFourth,
      TextView nameFourth, RadiusImageView avatarFifth, TextView nameFifth,
      RadiusImageView avatarSixth, TextView infoTextOne, TextView infoTextTwo,
      TextView infoTextThree, TextView infoTextFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootLayout = rootLayout;
    this.ivGroup1Female = avatarFirst;
    this.ivGroup1FemaleName = nameFirst;
    this.ivGroup1Male = avatarSecond;
    this.ivGroup1MaleName = nameSecond;
    this.ivGroup2Female = avatarThird;
    this.ivGroup2FemaleName = nameThird;
    this.ivGroup2Male = avatarFourth;
    this.ivGroup2MaleName = nameFourth;
    this.ivGroup3Female = avatarFifth;
    this.ivGroup3FemaleName = nameFifth;
    this.ivGroup3Male = avatarSixth;
    this.ivGroup3MaleName = infoTextOne;
    this.tvGroup1 = infoTextTwo;
    this.tvGroup2 = infoTextThree;
    this.tvGroup3 = infoTextFour;
  }

  /**
   * Inflates detached, with a null parent, so the caller has to attach the root.
   */
  @NonNull
  public static DialogRoomEncounterSuccessBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent is used only for
   * layout params.
   */
  @NonNull
  public static DialogRoomEncounterSuccessBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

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
   * Casts bind's result for this layout id, so the cast holds only when the view comes from that
   * layout.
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
