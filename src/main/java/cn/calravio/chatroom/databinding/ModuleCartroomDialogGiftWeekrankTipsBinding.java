/*
 * Exposes the eight views of the gift week-rank tips dialog layout as final fields: five
 * ImageViews, counting the rounded avatar, and three TextViews. Static factories inflate that
 * layout or bind an already inflated view. Overloads lacking a component forward to the deprecated
 * variants with DataBindingUtil.getDefaultComponent(). Each overload names the same layout id, so
 * callers receive the concrete subclass for it, cast to this type.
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

public abstract class ModuleCartroomDialogGiftWeekrankTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final ImageView cobrandingTimeIcon;

  @NonNull
  public final ImageView goDetailIcon;

  @NonNull
  public final RadiusImageView ivUserAvatar;

  @NonNull
  public final ImageView weekRankLogo;

  @NonNull
  public final TextView cobrandingTimeText;

  @NonNull
  public final TextView relativesTitle;

  @NonNull
  public final TextView weekRankDesc;

  /**
   * Views arrive grouped by type, images first and then texts. Several share a type, so a subclass
   * that swaps two ImageViews or two TextViews still compiles while wiring the wrong view. The
   * avatar arrives as userAvatar and is stored in ivUserAvatar.
   */
  public ModuleCartroomDialogGiftWeekrankTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerBg, ImageView cobrandingTimeIcon,
      ImageView goDetailIcon, RadiusImageView userAvatar, ImageView weekRankLogo,
      TextView cobrandingTimeText, TextView relativesTitle, TextView weekRankDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.cobrandingTimeIcon = cobrandingTimeIcon;
    this.goDetailIcon = goDetailIcon;
    this.ivUserAvatar = userAvatar;
    this.weekRankLogo = weekRankLogo;
    this.cobrandingTimeText = cobrandingTimeText;
    this.relativesTitle = relativesTitle;
    this.weekRankDesc = weekRankDesc;
  }

  @NonNull
  public static ModuleCartroomDialogGiftWeekrankTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload differs from the next only in taking the default component, which keeps a
    // single code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCartroomDialogGiftWeekrankTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleCartroomDialogGiftWeekrankTipsBinding>inflateInternal(inflater, R.layout.module_cartroom_dialog_gift_weekrank_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleCartroomDialogGiftWeekrankTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCartroomDialogGiftWeekrankTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays detached and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<ModuleCartroomDialogGiftWeekrankTipsBinding>inflateInternal(inflater, R.layout.module_cartroom_dialog_gift_weekrank_tips, null, false, component);
  }

  public static ModuleCartroomDialogGiftWeekrankTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCartroomDialogGiftWeekrankTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleCartroomDialogGiftWeekrankTipsBinding)bind(component, view, R.layout.module_cartroom_dialog_gift_weekrank_tips);
  }
}
