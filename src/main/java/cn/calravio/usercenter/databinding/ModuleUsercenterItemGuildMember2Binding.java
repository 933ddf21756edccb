/*
 * Binds the module_usercenter_item_guild_member2 layout for callers that either inflate a new copy
 * or wrap an existing view. All six overloads of inflate and bind route to ViewDataBinding with
 * this layout's resource id. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The two inflate variants that take a component, and the
 * bind that takes one, are marked deprecated. The constructor, called by a subclass, stores the
 * supplied views in final fields.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

/**
 * Holds the six bound views of module_usercenter_item_guild_member2. imgAvatar is a
 * RadiusImageView from cn.calravio.common.view.radius.widget.
 */
public abstract class ModuleUsercenterItemGuildMember2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final RadiusImageView imgAvatar;

  /**
   * imgGuildIdentity and imgRoomIdentity share a type, so exchanging them in a constructor call
   * would compile. The shown subclass fills them from slots 3 and 4.
   */
  @NonNull
  public final AppCompatImageView imgGuildIdentity;

  @NonNull
  public final AppCompatImageView imgRoomIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Views arrive in field declaration order: btnFocus, imgAvatar, imgGuildIdentity,
   * imgRoomIdentity, tvName, tvRoomName. The constructor stores them as given, with no null
   * checks.
   */
  public ModuleUsercenterItemGuildMember2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, RadiusImageView imgAvatar,
      AppCompatImageView imgGuildIdentity, AppCompatImageView imgRoomIdentity, TextView tvName,
      TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgAvatar = imgAvatar;
    this.imgGuildIdentity = imgGuildIdentity;
    this.imgRoomIdentity = imgRoomIdentity;
    this.tvName = tvName;
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  public static ModuleUsercenterItemGuildMember2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with a null parent and
    // attachToRoot false, which yields a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemGuildMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the new view is added to root. Otherwise root
    // only provides layout parameters, or nothing when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGuildMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_usercenter_item_guild_member2 through inflateInternal with the
    // given component and returns the result typed as this class.
    return ViewDataBinding.<ModuleUsercenterItemGuildMember2Binding>inflateInternal(inflater, R.layout.module_usercenter_item_guild_member2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGuildMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the hierarchy with no parent and attachToRoot false, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<ModuleUsercenterItemGuildMember2Binding>inflateInternal(inflater, R.layout.module_usercenter_item_guild_member2, null, false, component);
  }

  public static ModuleUsercenterItemGuildMember2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemGuildMember2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding produced for this layout id is of this class. Otherwise
    // a ClassCastException is raised.
    return (ModuleUsercenterItemGuildMember2Binding)bind(component, view, R.layout.module_usercenter_item_guild_member2);
  }
}
