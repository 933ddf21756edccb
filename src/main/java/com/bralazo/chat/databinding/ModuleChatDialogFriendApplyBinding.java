/*
 * Holds typed references to the fourteen views of the friend-apply dialog layout, and gives static
 * ways to get them. It can either inflate R.layout.module_chat_dialog_friend_apply or wrap a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which hands the work
 * to the library. The fields are final and set once in the constructor, so a binding points at the
 * same view objects for its whole life.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import com.bralazo.chat.R;

public abstract class ModuleChatDialogFriendApplyBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final ImageView charmImageL;

  @NonNull
  public final ImageView charmImageLNum;

  @NonNull
  public final ConstraintLayout clRooLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final TextView name;

  /**
   * The only editable view here; this class neither reads nor writes its text.
   */
  @NonNull
  public final EditText note;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final TextView noteCount;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout wcLayout;

  @NonNull
  public final ImageView wealthImageL;

  @NonNull
  public final ImageView wealthImageNum;

  /**
   * Views arrive in declared field order and are stored as given; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ModuleChatDialogFriendApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView avatar, ImageView charmImageL, ImageView charmImageLNum,
      ConstraintLayout clRooLayout, ImageView close, ImageView imgGender, TextView name,
      EditText note, LinearLayout noteContainer, TextView noteCount, TextView submit,
      LinearLayout wcLayout, ImageView wealthImageL, ImageView wealthImageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.charmImageL = charmImageL;
    this.charmImageLNum = charmImageLNum;
    this.clRooLayout = clRooLayout;
    this.close = close;
    this.imgGender = imgGender;
    this.name = name;
    this.note = note;
    this.noteContainer = noteContainer;
    this.noteCount = noteCount;
    this.submit = submit;
    this.wcLayout = wcLayout;
    this.wealthImageL = wealthImageL;
    this.wealthImageNum = wealthImageNum;
  }

  @NonNull
  public static ModuleChatDialogFriendApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as a child; when false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogFriendApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatDialogFriendApplyBinding>inflateInternal(inflater, R.layout.module_chat_dialog_friend_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatDialogFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root view carries no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogFriendApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatDialogFriendApplyBinding>inflateInternal(inflater, R.layout.module_chat_dialog_friend_apply, null, false, component);
  }

  public static ModuleChatDialogFriendApplyBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogFriendApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general ViewDataBinding type, hence the cast; the layout id tells it
    // which binding class to build.
    return (ModuleChatDialogFriendApplyBinding)bind(component, view, R.layout.module_chat_dialog_friend_apply);
  }
}
