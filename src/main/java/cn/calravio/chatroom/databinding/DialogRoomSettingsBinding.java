/*
 * Gives typed, final references to the 29 views of the dialog_room_settings layout. Among them are
 * eight RelativeLayouts, four SwitchButtons from the kyleduo switchbutton library, a ScrollView,
 * and several TextViews and ImageViews. The constructor receives every view at once and stores
 * each one in its matching field, so all fields are set before any caller sees the binding. The
 * static inflate overloads build the tree from the layout, and the bind overloads wrap a tree that
 * already exists. Overloads without a component argument use DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class DialogRoomSettingsBinding extends ViewDataBinding {
  /**
   * Besides arrowRight, the arrow fields are numbered 01, 02, 03 and 05, and there is no
   * arrowRight04 field.
   */
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowRight01;

  @NonNull
  public final ImageView arrowRight02;

  @NonNull
  public final ImageView arrowRight03;

  @NonNull
  public final ImageView arrowRight05;

  @NonNull
  public final TextView backgroundName;

  @NonNull
  public final RelativeLayout btnBackground;

  /**
   * Unlike the other btn-prefixed fields, which are RelativeLayouts, btnClose is an ImageView.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnRecommend;

  @NonNull
  public final RelativeLayout btnRoomGameplay;

  @NonNull
  public final RelativeLayout btnRoomName;

  @NonNull
  public final RelativeLayout btnRoomPsw;

  @NonNull
  public final RelativeLayout btnScreen;

  @NonNull
  public final RelativeLayout btnScreenPic;

  @NonNull
  public final RelativeLayout btnWelcome;

  @NonNull
  public final TextView gameplayString;

  /**
   * This is one of four SwitchButton fields, together with roomPswSwB, screenPicSwitchButton and
   * screenSwitchButton.
   */
  @NonNull
  public final SwitchButton recommendSwitchButton;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomNameString;

  @NonNull
  public final TextView roomPswSDec;

  @NonNull
  public final SwitchButton roomPswSwB;

  @NonNull
  public final SwitchButton screenPicSwitchButton;

  @NonNull
  public final SwitchButton screenSwitchButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topLeftButton;

  /**
   * topLine is typed only as View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView welcome;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must pass the views in
   * exactly that order. Many parameters share a type, so two views swapped between same-typed
   * positions would still compile but would leave each field pointing at the other's view.
   */
  public DialogRoomSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRight, ImageView arrowRight01, ImageView arrowRight02, ImageView arrowRight03,
      ImageView arrowRight05, TextView backgroundName, RelativeLayout btnBackground,
      ImageView btnClose, RelativeLayout btnRecommend, RelativeLayout btnRoomGameplay,
      RelativeLayout btnRoomName, RelativeLayout btnRoomPsw, RelativeLayout btnScreen,
      RelativeLayout btnScreenPic, RelativeLayout btnWelcome, TextView gameplayString,
      SwitchButton recommendSwitchButton, TextView roomId, ImageView roomImage,
      TextView roomNameString, TextView roomPswSDec, SwitchButton roomPswSwB,
      SwitchButton screenPicSwitchButton, SwitchButton screenSwitchButton, ScrollView scrollView,
      TextView title, TextView topLeftButton, View topLine, TextView welcome) {
    // The superclass stores the component, the root and the observed field count, and the fields
    // below are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.arrowRight01 = arrowRight01;
    this.arrowRight02 = arrowRight02;
    this.arrowRight03 = arrowRight03;
    this.arrowRight05 = arrowRight05;
    this.backgroundName = backgroundName;
    this.btnBackground = btnBackground;
    this.btnClose = btnClose;
    this.btnRecommend = btnRecommend;
    this.btnRoomGameplay = btnRoomGameplay;
    this.btnRoomName = btnRoomName;
    this.btnRoomPsw = btnRoomPsw;
    this.btnScreen = btnScreen;
    this.btnScreenPic = btnScreenPic;
    this.btnWelcome = btnWelcome;
    this.gameplayString = gameplayString;
    this.recommendSwitchButton = recommendSwitchButton;
    this.roomId = roomId;
    this.roomImage = roomImage;
    this.roomNameString = roomNameString;
    this.roomPswSDec = roomPswSDec;
    this.roomPswSwB = roomPswSwB;
    this.screenPicSwitchButton = screenPicSwitchButton;
    this.screenSwitchButton = screenSwitchButton;
    this.scrollView = scrollView;
    this.title = title;
    this.topLeftButton = topLeftButton;
    this.topLine = topLine;
    this.welcome = welcome;
  }

  @NonNull
  public static DialogRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's XML layout params are ignored, and the returned root
    // must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params, and attachToRoot decides whether the new tree
    // is also added to it.
    return ViewDataBinding.<DialogRoomSettingsBinding>inflateInternal(inflater, R.layout.dialog_room_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root set to null and attachToRoot set to false.
    return ViewDataBinding.<DialogRoomSettingsBinding>inflateInternal(inflater, R.layout.dialog_room_settings, null, false, component);
  }

  public static DialogRoomSettingsBinding bind(@NonNull View view) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_room_settings tree, and the result is cast to this
    // type.
    return (DialogRoomSettingsBinding)bind(component, view, R.layout.dialog_room_settings);
  }
}
