/*
 * Gives typed, final references to the room-creation layout's six id-bearing views and holds one
 * bindable variable. That variable is the RoomCreateActivity.OnLayoutClickListener to which the
 * layout's click handlers forward. Static inflate and bind overloads fill in the default component
 * when none is given, then hand the layout resource to ViewDataBinding. The variable is read
 * through getRoomViewClick, while writes go through the abstract setRoomViewClick so the subclass
 * can mark it dirty and request a rebind.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.RoomCreateActivity;

public abstract class ModuleUsercenterActivityRoomCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final RadiusImageView imgGuildHead;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  @Bindable
  public RoomCreateActivity.OnLayoutClickListener mRoomViewClick;

  public ModuleUsercenterActivityRoomCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCreate, RadiusImageView imgGuildHead, LinearLayout llBack,
      TextView tvName, TextView tvTag, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.imgGuildHead = imgGuildHead;
    this.llBack = llBack;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @NonNull
  public static ModuleUsercenterActivityRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies the
    // top view's layout params.
    return ViewDataBinding.<ModuleUsercenterActivityRoomCreateBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_room_create, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityRoomCreateBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_room_create, null, false, component);
  }

  public static ModuleUsercenterActivityRoomCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityRoomCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUsercenterActivityRoomCreateBinding)bind(component, view, R.layout.module_usercenter_activity_room_create);
  }

  /**
   * Returns the last listener stored, or null if none was set; it is not read from any view.
   */
  @Nullable
  public RoomCreateActivity.OnLayoutClickListener getRoomViewClick() {
    return mRoomViewClick;
  }

  /**
   * Abstract so the concrete class can add dirty marking and change notification to the plain
   * field store; assigning mRoomViewClick directly skips both.
   */
  public abstract void setRoomViewClick(@Nullable RoomCreateActivity.OnLayoutClickListener roomViewClick);
}
