/*
 * Holds typed references to the views of the dialog_comm_settings layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Each of
 * the three non-deprecated factories fills in DataBindingUtil's default component and forwards to
 * a deprecated overload. Those overloads call ViewDataBinding.inflateInternal, or bind, with
 * R.layout.dialog_comm_settings. DialogCommSettingsBindingImpl looks up each view and hands it to
 * the constructor, so every field is set once, when the binding is built. Callers then read the
 * fields directly to get input or attach listeners.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.edittext.VerificationCodeView;

public abstract class DialogCommSettingsBinding extends ViewDataBinding {

  /**
   * RecyclerView found in roomBackgroundLayout's slot range; the Impl fills it from array slot 18.
   */
  @NonNull
  public final RecyclerView bgRoomRecyclerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView delete;

  /**
   * The Impl fills this field from the view whose id is R.id.inputRoomNane (slot 6), so a view
   * that has only the id inputRoomName will not land here.
   */
  @NonNull
  public final EditText inputRoomName;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final EditText inputWelcome;

  @NonNull
  public final TextView lengthSize;

  @NonNull
  public final TextView lengthSizeSubject;

  @NonNull
  public final View line;

  /**
   * VerificationCodeView from the common view module, taken from slot 16.
   */
  @NonNull
  public final VerificationCodeView passwordCodeView;

  @NonNull
  public final ConstraintLayout roomBackgroundLayout;

  @NonNull
  public final ConstraintLayout roomPasswordLayout;

  @NonNull
  public final TextView roomPswTopText;

  @NonNull
  public final TextView roomPswTopTextSubTitle;

  @NonNull
  public final ConstraintLayout settingRoomName;

  @NonNull
  public final ConstraintLayout settingSubject;

  @NonNull
  public final ConstraintLayout settingWelcome;

  @NonNull
  public final ConstraintLayout subjectEt;

  @NonNull
  public final EditText subjectName;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final TextView title;

  /**
   * Filled from slot 1, the first entry in the Impl's id table.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The parameter order must match the order in which the Impl casts its bindings array. Several
   * parameters share a type, such as four EditTexts and seven ConstraintLayouts, so swapping two
   * of them would still compile but would wire the wrong views. _localFieldCount goes to
   * ViewDataBinding; the Impl passes 0.
   */
  public DialogCommSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bgRoomRecyclerView, ImageView btnBack, TextView btnSave, ImageView delete,
      EditText inputRoomName, EditText inputSubject, EditText inputWelcome, TextView lengthSize,
      TextView lengthSizeSubject, View line, VerificationCodeView passwordCodeView,
      ConstraintLayout roomBackgroundLayout, ConstraintLayout roomPasswordLayout,
      TextView roomPswTopText, TextView roomPswTopTextSubTitle, ConstraintLayout settingRoomName,
      ConstraintLayout settingSubject, ConstraintLayout settingWelcome,
      ConstraintLayout subjectEt, EditText subjectName, TextView textLength, TextView title,
      ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRoomRecyclerView = bgRoomRecyclerView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.delete = delete;
    this.inputRoomName = inputRoomName;
    this.inputSubject = inputSubject;
    this.inputWelcome = inputWelcome;
    this.lengthSize = lengthSize;
    this.lengthSizeSubject = lengthSizeSubject;
    this.line = line;
    this.passwordCodeView = passwordCodeView;
    this.roomBackgroundLayout = roomBackgroundLayout;
    this.roomPasswordLayout = roomPasswordLayout;
    this.roomPswTopText = roomPswTopText;
    this.roomPswTopTextSubTitle = roomPswTopTextSubTitle;
    this.settingRoomName = settingRoomName;
    this.settingSubject = settingSubject;
    this.settingWelcome = settingWelcome;
    this.subjectEt = subjectEt;
    this.subjectName = subjectName;
    this.textLength = textLength;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DialogCommSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params; if it is true, the inflated tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommSettingsBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from dialog_comm_settings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the plain inflate, with null parent and false attach, but it lets the caller choose
    // the binding component.
    return ViewDataBinding.<DialogCommSettingsBinding>inflateInternal(inflater, R.layout.dialog_comm_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Full form that every inflate overload ends in; the layout id is fixed here.
    return ViewDataBinding.<DialogCommSettingsBinding>inflateInternal(inflater, R.layout.dialog_comm_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogCommSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is narrowed to this type for the caller.
    return (DialogCommSettingsBinding)bind(component, view, R.layout.dialog_comm_settings);
  }
}
