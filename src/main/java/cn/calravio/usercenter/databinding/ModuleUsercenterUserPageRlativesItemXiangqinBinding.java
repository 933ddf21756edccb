/*
 * Declares typed handles for the views of a richer two-user item layout: logos, wave and love
 * images, a ladybro background and animation view, avatars, online frames, names, a title and a
 * remaining-days text. Static overloads either inflate the layout resource or bind an already
 * inflated root. Those without a component fill in DataBindingUtil's default. All of them end in
 * inflateInternal or ViewDataBinding.bind, which build the concrete binding for this layout id.
 * The constructor sets each of the seventeen final fields once, in parameter order.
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

public abstract class ModuleUsercenterUserPageRlativesItemXiangqinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftLogo;

  @NonNull
  public final ImageView leftWaves;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView love;

  @NonNull
  public final ImageView rightWaves;

  @NonNull
  public final ImageView rightLogo;

  @NonNull
  public final RadiusImageView rightUserAvatar;

  @NonNull
  public final ImageView ladybroAnim;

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
  public final TextView remainingDays;

  @NonNull
  public final TextView rightUserName;

  @NonNull
  public final TextView userName;

  /**
   * Nine parameters share the ImageView type and four share TextView, so argument order alone
   * decides which view each field receives. A misordered call still compiles and stores views in
   * the wrong fields.
   */
  public ModuleUsercenterUserPageRlativesItemXiangqinBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView leftLogo, ImageView leftWaves, ImageView logo,
      ImageView love, ImageView rightWaves, ImageView rightLogo, RadiusImageView rightUserAvatar,
      ImageView ladybroAnim, ImageView ladybroBg, RadiusImageView userAvatar,
      RadiusFrameLayout userOnline, RadiusFrameLayout userOnline2, ConstraintLayout rootLayout,
      TextView itemTitle, TextView remainingDays, TextView rightUserName, TextView userName) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLogo = leftLogo;
    this.leftWaves = leftWaves;
    this.logo = logo;
    this.love = love;
    this.rightWaves = rightWaves;
    this.rightLogo = rightLogo;
    this.rightUserAvatar = rightUserAvatar;
    this.ladybroAnim = ladybroAnim;
    this.ladybroBg = ladybroBg;
    this.userAvatar = userAvatar;
    this.userOnline = userOnline;
    this.userOnline2 = userOnline2;
    this.rootLayout = rootLayout;
    this.itemTitle = itemTitle;
    this.remainingDays = remainingDays;
    this.rightUserName = rightUserName;
    this.userName = userName;
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemXiangqinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the component overload, so the view is inflated with a null parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemXiangqinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params, but the view is not added to it,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemXiangqinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is handed to binding adapters and may be null.
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemXiangqinBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_xiangqin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemXiangqinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemXiangqinBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_xiangqin, null, false, component);
  }

  public static ModuleUsercenterUserPageRlativesItemXiangqinBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the lookup uses this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemXiangqinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being of this class.
    return (ModuleUsercenterUserPageRlativesItemXiangqinBinding)bind(component, view, R.layout.module_usercenter_user_page_rlatives_item_xiangqin);
  }
}
