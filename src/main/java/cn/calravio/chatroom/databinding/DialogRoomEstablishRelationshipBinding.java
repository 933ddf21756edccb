/*
 * Typed holder for the nineteen views of the dialog_room_establish_relationship layout: the root
 * ConstraintLayout, and for each of three numbered groups a title, a RelastionsipLevel text, and a
 * female and male RadiusImageView, each with a name text. Instances come either from inflating the
 * layout or from binding a view that already exists. Both paths go through the ViewDataBinding
 * base, which creates the concrete subclass; that subclass fills these fields through the
 * constructor.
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

public abstract class DialogRoomEstablishRelationshipBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null. A subclass must therefore supply all nineteen views at
   * construction, and the references never change afterwards.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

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

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup1RelastionsipLevel;

  @NonNull
  public final TextView tvGroup2;

  @NonNull
  public final TextView tvGroup2RelastionsipLevel;

  @NonNull
  public final TextView tvGroup3;

  @NonNull
  public final TextView tvGroup3RelastionsipLevel;

  public DialogRoomEstablishRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootLayout, RadiusImageView ivGroup1Female,
      TextView ivGroup1FemaleName, RadiusImageView ivGroup1Male, TextView ivGroup1MaleName,
      RadiusImageView ivGroup2Female, TextView ivGroup2FemaleName, RadiusImageView ivGroup2Male,
      TextView ivGroup2MaleName, RadiusImageView ivGroup3Female, TextView ivGroup3FemaleName,
      RadiusImageView ivGroup3Male, TextView ivGroup3MaleName, TextView tvGroup1,
      TextView tvGroup1RelastionsipLevel, TextView tvGroup2, TextView tvGroup2RelastionsipLevel,
      TextView tvGroup3, TextView tvGroup3RelastionsipLevel) {
    // _localFieldCount tells the base how many observable fields it must track; the subclass below
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootLayout = clRootLayout;
    this.ivGroup1Female = ivGroup1Female;
    this.ivGroup1FemaleName = ivGroup1FemaleName;
    this.ivGroup1Male = ivGroup1Male;
    this.ivGroup1MaleName = ivGroup1MaleName;
    this.ivGroup2Female = ivGroup2Female;
    this.ivGroup2FemaleName = ivGroup2FemaleName;
    this.ivGroup2Male = ivGroup2Male;
    this.ivGroup2MaleName = ivGroup2MaleName;
    this.ivGroup3Female = ivGroup3Female;
    this.ivGroup3FemaleName = ivGroup3FemaleName;
    this.ivGroup3Male = ivGroup3Male;
    this.ivGroup3MaleName = ivGroup3MaleName;
    this.tvGroup1 = tvGroup1;
    this.tvGroup1RelastionsipLevel = tvGroup1RelastionsipLevel;
    this.tvGroup2 = tvGroup2;
    this.tvGroup2RelastionsipLevel = tvGroup2RelastionsipLevel;
    this.tvGroup3 = tvGroup3;
    this.tvGroup3RelastionsipLevel = tvGroup3RelastionsipLevel;
  }

  @NonNull
  public static DialogRoomEstablishRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component. The result has no parent, so the caller
    // must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomEstablishRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomEstablishRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The base inflates the layout by its id and returns the
    // binding class for that layout, typed by the generic argument.
    return ViewDataBinding.<DialogRoomEstablishRelationshipBinding>inflateInternal(inflater, R.layout.dialog_room_establish_relationship, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoomEstablishRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent view, so the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogRoomEstablishRelationshipBinding>inflateInternal(inflater, R.layout.dialog_room_establish_relationship, null, false, component);
  }

  public static DialogRoomEstablishRelationshipBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout by some other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEstablishRelationshipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base looks up or creates the binding for the view under this layout id. The cast assumes
    // the view was inflated from dialog_room_establish_relationship.
    return (DialogRoomEstablishRelationshipBinding)bind(component, view, R.layout.dialog_room_establish_relationship);
  }
}
