/*
 * Typed holder for the seventeen views of the dialog_room_game_paly_settings layout: a close
 * ImageView, a title, a top-right text and a divider View, two RelativeLayout rows each with a
 * label and a CheckBox, a vertical and a horizontal scroll container, and five tvPkTime texts.
 * Callers get it by inflating the layout or by binding an existing view. Both paths resolve
 * through ViewDataBinding with this layout id, and the concrete subclass sets all fields once
 * through the constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogRoomGamePalySettingsBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, so the references are fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnNormalRoom;

  @NonNull
  public final RelativeLayout btnPKRoom;

  @NonNull
  public final CheckBox checkBoxNormal;

  @NonNull
  public final CheckBox checkBoxPK;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView topRightButton;

  @NonNull
  public final TextView tvNormalRoom;

  @NonNull
  public final TextView tvPKRoom;

  @NonNull
  public final TextView tvPkTime1;

  @NonNull
  public final TextView tvPkTime2;

  @NonNull
  public final TextView tvPkTime3;

  @NonNull
  public final TextView tvPkTime4;

  @NonNull
  public final TextView tvPkTime5;

  /**
   * Parameters run in alphabetical order of field name. Because the arguments are positional, a
   * subclass must pass its views in exactly this order.
   */
  public DialogRoomGamePalySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, RelativeLayout btnNormalRoom,
      RelativeLayout btnPKRoom, CheckBox checkBoxNormal, CheckBox checkBoxPK,
      HorizontalScrollView horizontalScrollView, ScrollView scrollView, TextView title, View topLine,
      TextView topRightButton, TextView tvNormalRoom, TextView tvPKRoom, TextView tvPkTime1,
      TextView tvPkTime2, TextView tvPkTime3, TextView tvPkTime4, TextView tvPkTime5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNormalRoom = btnNormalRoom;
    this.btnPKRoom = btnPKRoom;
    this.checkBoxNormal = checkBoxNormal;
    this.checkBoxPK = checkBoxPK;
    this.horizontalScrollView = horizontalScrollView;
    this.scrollView = scrollView;
    this.title = title;
    this.topLine = topLine;
    this.topRightButton = topRightButton;
    this.tvNormalRoom = tvNormalRoom;
    this.tvPKRoom = tvPKRoom;
    this.tvPkTime1 = tvPkTime1;
    this.tvPkTime2 = tvPkTime2;
    this.tvPkTime3 = tvPkTime3;
    this.tvPkTime4 = tvPkTime4;
    this.tvPkTime5 = tvPkTime5;
  }

  @NonNull
  public static DialogRoomGamePalySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomGamePalySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomGamePalySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The base inflates this layout id and builds its binding.
    return ViewDataBinding.<DialogRoomGamePalySettingsBinding>inflateInternal(inflater, R.layout.dialog_room_game_paly_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoomGamePalySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomGamePalySettingsBinding>inflateInternal(inflater, R.layout.dialog_room_game_paly_settings, null, false, component);
  }

  public static DialogRoomGamePalySettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomGamePalySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from dialog_room_game_paly_settings.
    return (DialogRoomGamePalySettingsBinding)bind(component, view, R.layout.dialog_room_game_paly_settings);
  }
}
