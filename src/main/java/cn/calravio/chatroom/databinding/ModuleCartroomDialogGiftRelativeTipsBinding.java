/*
 * Holds the five views of the gift relative tips dialog layout as final fields: a banner
 * background, a detail icon, a rounded avatar, and a title and description text pair. Static
 * factories inflate that layout or bind an existing view to it. The overloads without a component
 * delegate to the deprecated ones using DataBindingUtil.getDefaultComponent(). Every overload
 * names the same layout id, so the returned object is the concrete subclass for that layout.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ModuleCartroomDialogGiftRelativeTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivGoDetail;

  @NonNull
  public final RadiusImageView ivUserAvatar;

  @NonNull
  public final TextView relativesDesc;

  @NonNull
  public final TextView relativesTitle;

  /**
   * Parameters come in this order: the two ImageViews, the avatar, then the description before the
   * title. The subclass must pass views in exactly this order, because the two TextViews share a
   * type and a swap would still compile.
   */
  public ModuleCartroomDialogGiftRelativeTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerBg, ImageView goDetailIcon, RadiusImageView userAvatar,
      TextView relativesDesc, TextView relativesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerBg = bannerBg;
    this.ivGoDetail = goDetailIcon;
    this.ivUserAvatar = userAvatar;
    this.relativesDesc = relativesDesc;
    this.relativesTitle = relativesTitle;
  }

  @NonNull
  public static ModuleCartroomDialogGiftRelativeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, but the binding is still
    // returned rather than the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCartroomDialogGiftRelativeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleCartroomDialogGiftRelativeTipsBinding>inflateInternal(inflater, R.layout.module_cartroom_dialog_gift_relative_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleCartroomDialogGiftRelativeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCartroomDialogGiftRelativeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleCartroomDialogGiftRelativeTipsBinding>inflateInternal(inflater, R.layout.module_cartroom_dialog_gift_relative_tips, null, false, component);
  }

  /**
   * Works only on a view already inflated from this layout; it reads that view and does not create
   * one.
   */
  public static ModuleCartroomDialogGiftRelativeTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCartroomDialogGiftRelativeTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleCartroomDialogGiftRelativeTipsBinding)bind(component, view, R.layout.module_cartroom_dialog_gift_relative_tips);
  }
}
