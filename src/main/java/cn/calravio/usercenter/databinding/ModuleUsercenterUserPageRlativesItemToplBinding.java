/*
 * Declares typed handles for the views of an item layout that shows two users side by side, each
 * with an avatar, a name view and an online frame, plus a title and a days text. Static inflate
 * and bind overloads fill in DataBindingUtil's default component when none is given. They end in
 * inflateInternal or ViewDataBinding.bind, which build the concrete binding for this layout id.
 * The constructor sets each final field once, in parameter order.
 */
package cn.calravio.usercenter.databinding;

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

import cn.calravio.common.view.radius.widget.RadiusFrameLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterUserPageRlativesItemToplBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView rightUserAvatar;

  /**
   * Here ladybroBg is a plain ImageView, unlike the RadiusImageView field of the same name in the
   * normal item binding.
   */
  @NonNull
  public final ImageView ladybroBg;

  @NonNull
  public final RadiusImageView userAvatar;

  @NonNull
  public final RadiusFrameLayout userOnline;

  @NonNull
  public final RadiusFrameLayout userOnline2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView rightUserName;

  @NonNull
  public final TextView togetherDays;

  @NonNull
  public final TextView userName;

  /**
   * Views arrive already cast and are assigned by position. userOnline and userOnline2 share one
   * type, as do the four TextViews, so a misordered argument would be stored in the wrong field
   * with no error.
   */
  public ModuleUsercenterUserPageRlativesItemToplBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView rightUserAvatar, ImageView ladybroBg,
      RadiusImageView userAvatar, RadiusFrameLayout userOnline, RadiusFrameLayout userOnline2,
      ConstraintLayout rootLayout, TextView itemTitle, TextView rightUserName, TextView togetherDays,
      TextView userName) {
    // _localFieldCount sets how many observed fields the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rightUserAvatar = rightUserAvatar;
    this.ladybroBg = ladybroBg;
    this.userAvatar = userAvatar;
    this.userOnline = userOnline;
    this.userOnline2 = userOnline2;
    this.rootLayout = rootLayout;
    this.itemTitle = itemTitle;
    this.rightUserName = rightUserName;
    this.togetherDays = togetherDays;
    this.userName = userName;
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemToplBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attachToRoot false, so
    // the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemToplBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; root may be null only when attachToRoot is false,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemToplBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is given to binding adapters and may be null.
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemToplBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_topl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemToplBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemToplBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_topl, null, false, component);
  }

  public static ModuleUsercenterUserPageRlativesItemToplBinding bind(@NonNull View view) {
    // Expects the root view of this same layout, because the lookup is by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemToplBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this class.
    return (ModuleUsercenterUserPageRlativesItemToplBinding)bind(component, view, R.layout.module_usercenter_user_page_rlatives_item_topl);
  }
}
