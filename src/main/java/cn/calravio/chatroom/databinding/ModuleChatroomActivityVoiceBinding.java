/*
 * Exposes the twenty-six views of the voice chat room activity layout as final fields. They
 * include three RecyclerViews, a Banner, several ConstraintLayout sections, image buttons, text
 * views and a RadiusFrameLayout. Callers obtain the binding by inflating
 * module_chatroom_activity_voice or by binding a view already inflated from it. Both paths run
 * through ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each field is assigned once in the constructor and cannot
 * be reassigned, so a reference stays valid for the binding's life.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;

import com.youth.banner.Banner;

public abstract class ModuleChatroomActivityVoiceBinding extends ViewDataBinding {
  /**
   * bangRecyclerView, messageList and otherMaiWeiList are separate RecyclerViews. Each needs its
   * own adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView bangRecyclerView;

  /**
   * Banner comes from an external banner library. Its data and lifecycle are driven by the caller,
   * not by this binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnLiWui;

  @NonNull
  public final ImageView btnMore;

  /**
   * btnSendMessage is a TextView, not an ImageView like the other btn fields, so it carries text
   * and takes click listeners set by the caller.
   */
  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final ImageView btnShouQi;

  @NonNull
  public final ImageView btnSiXin;

  @NonNull
  public final TextView firepowerCount;

  @NonNull
  public final TextView hourChart;

  @NonNull
  public final TextView liWuNum;

  @NonNull
  public final TextView maiWei0;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView otherMaiWeiList;

  @NonNull
  public final TextView textTip1;

  @NonNull
  public final TextView textTip2;

  /**
   * topLayout2 and toplayout1 differ in case. Both names must be kept exactly as written, because
   * they mirror the layout ids.
   */
  @NonNull
  public final ConstraintLayout topLayout2;

  @NonNull
  public final ConstraintLayout toplayout1;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView zhuChiImage;

  /**
   * zhuChiLayout is a RadiusFrameLayout from the common module, and the layout element must be of
   * that class for the field to be assigned.
   */
  @NonNull
  public final RadiusFrameLayout zhuChiLayout;

  @NonNull
  public final TextView zhuChiName;

  @NonNull
  public final ConstraintLayout zhuChiTip;

  /**
   * The twenty-six view arguments arrive in alphabetical id order, from bangRecyclerView to
   * zhuChiTip. Many share a type, so their order must match what the concrete subclass passes, or
   * views end up wired to the wrong fields.
   */
  protected ModuleChatroomActivityVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bangRecyclerView, Banner banner, ConstraintLayout bottomLayout, ImageView btnAudio, ImageView btnLiWui, ImageView btnMore, TextView btnSendMessage, ImageView btnShouQi, ImageView btnSiXin, TextView firepowerCount, TextView hourChart, TextView liWuNum, TextView maiWei0, RecyclerView messageList, RecyclerView otherMaiWeiList, TextView textTip1, TextView textTip2, ConstraintLayout topLayout2, ConstraintLayout toplayout1, TextView userId, ImageView userImage, TextView userName, ImageView zhuChiImage, RadiusFrameLayout zhuChiLayout, TextView zhuChiName, ConstraintLayout zhuChiTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bangRecyclerView = bangRecyclerView;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnLiWui = btnLiWui;
    this.btnMore = btnMore;
    this.btnSendMessage = btnSendMessage;
    this.btnShouQi = btnShouQi;
    this.btnSiXin = btnSiXin;
    this.firepowerCount = firepowerCount;
    this.hourChart = hourChart;
    this.liWuNum = liWuNum;
    this.maiWei0 = maiWei0;
    this.messageList = messageList;
    this.otherMaiWeiList = otherMaiWeiList;
    this.textTip1 = textTip1;
    this.textTip2 = textTip2;
    this.topLayout2 = topLayout2;
    this.toplayout1 = toplayout1;
    this.userId = userId;
    this.userImage = userImage;
    this.userName = userName;
    this.zhuChiImage = zhuChiImage;
    this.zhuChiLayout = zhuChiLayout;
    this.zhuChiName = zhuChiName;
    this.zhuChiTip = zhuChiTip;
  }

  @NonNull
  public static ModuleChatroomActivityVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component first. With attachToRoot true, root must be non-null and the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomActivityVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id module_chatroom_activity_voice fixes both which layout is inflated and the
    // binding type the generic argument asserts.
    return ViewDataBinding.<ModuleChatroomActivityVoiceBinding>inflateInternal(inflater, R.layout.module_chatroom_activity_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result suits setContentView or manual placement.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomActivityVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root detached, with no layout params taken from a
    // container.
    return ViewDataBinding.<ModuleChatroomActivityVoiceBinding>inflateInternal(inflater, R.layout.module_chatroom_activity_voice, null, false, component);
  }

  public static ModuleChatroomActivityVoiceBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from this layout, such as one set as content before
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomActivityVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base binding from the library is narrowed to this type. The view must be the root of a
    // tree inflated from module_chatroom_activity_voice for the cast to succeed.
    return (ModuleChatroomActivityVoiceBinding)bind(component, view, R.layout.module_chatroom_activity_voice);
  }
}
