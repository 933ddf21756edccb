/*
 * Declares the twelve view references of the module_chatroom_dialog_fukubukuro_list_child layout,
 * plus static methods to inflate that layout or bind to one. The views are three numbered bag
 * frames, three numbered count texts, avatar and hat images, a ranking image and text, a nickname
 * text and a nested RecyclerView. Each inflate chain ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind chain ends in ViewDataBinding.bind. The fields are final, assigned
 * once from views the implementation has already found.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends ViewDataBinding, so dirty tracking and rebind scheduling come from the base class.
 */
public abstract class ModuleChatroomDialogFukubukuroListChildBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bagLayout1;

  @NonNull
  public final FrameLayout bagLayout2;

  @NonNull
  public final FrameLayout bagLayout3;

  /**
   * Assigned from the avatarImage parameter. Its type, CircleImageView, comes from the hdodenhof
   * library.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView hatImage;

  @NonNull
  public final AppCompatImageView rankingNumberImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nickNameText;

  /**
   * A RadiusTextView from the app's common module. Nothing here ties bagNumText1 to bagLayout1
   * beyond their shared number.
   */
  @NonNull
  public final RadiusTextView bagNumText1;

  @NonNull
  public final RadiusTextView bagNumText2;

  @NonNull
  public final RadiusTextView bagNumText3;

  /**
   * Assigned from the last constructor argument, after the three count texts.
   */
  @NonNull
  public final TextView rankingNumberText;

  /**
   * Positional parameters. Several share a type, such as the three FrameLayouts and the three
   * RadiusTextViews, so a swapped order would still compile but mislabel the views.
   */
  public ModuleChatroomDialogFukubukuroListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bagLayout1, FrameLayout bagLayout2, FrameLayout bagLayout3,
      CircleImageView avatarImage, AppCompatImageView hatImage, AppCompatImageView rankingNumberImage,
      RecyclerView recyclerView, TextView nickNameText, RadiusTextView bagNumText1,
      RadiusTextView bagNumText2, RadiusTextView bagNumText3, TextView rankingNumberText) {
    // A local field count of 0 means the base class observes no fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bagLayout1 = bagLayout1;
    this.bagLayout2 = bagLayout2;
    this.bagLayout3 = bagLayout3;
    this.imgAvatar = avatarImage;
    this.hatImage = hatImage;
    this.rankingNumberImage = rankingNumberImage;
    this.recyclerView = recyclerView;
    this.nickNameText = nickNameText;
    this.bagNumText1 = bagNumText1;
    this.bagNumText2 = bagNumText2;
    this.bagNumText3 = bagNumText3;
    this.rankingNumberText = rankingNumberText;
  }

  @NonNull
  public static ModuleChatroomDialogFukubukuroListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatroomDialogFukubukuroListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflate paths end here or in the next method, always with this layout id.
    return androidx.databinding.ViewDataBinding.<ModuleChatroomDialogFukubukuroListChildBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_list_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ModuleChatroomDialogFukubukuroListChildBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_list_child, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated copy of this layout.
   */
  public static ModuleChatroomDialogFukubukuroListChildBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomDialogFukubukuroListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the runtime returning the implementation registered for this layout id.
    return (ModuleChatroomDialogFukubukuroListChildBinding)bind(component, view, R.layout.module_chatroom_dialog_fukubukuro_list_child);
  }
}
