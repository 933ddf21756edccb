/*
 * Declares typed handles for the views of one item layout, plus static ways to get a binding:
 * inflate the layout resource, or bind a view that is already inflated. Overloads without a
 * component fill in DataBindingUtil's default component. Every path ends in inflateInternal or
 * ViewDataBinding.bind, which build the concrete binding for this layout id. The constructor sets
 * each final field once, so the handles stay fixed for the binding's life.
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

public abstract class ModuleUsercenterUserPageRlativesItemNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTitleIcon;

  @NonNull
  public final RadiusImageView ladybroBg;

  @NonNull
  public final RadiusImageView userAvatar;

  @NonNull
  public final RadiusFrameLayout userOnline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView togetherDays;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View line;

  /**
   * Subclasses pass views already cast from their mapped array. The parameter order decides which
   * view lands in which field, so swapping two arguments of the same type, such as ladybroBg and
   * userAvatar, would mislabel them with no error.
   */
  public ModuleUsercenterUserPageRlativesItemNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemTitleIcon, RadiusImageView ladybroBg,
      RadiusImageView userAvatar, RadiusFrameLayout userOnline, ConstraintLayout rootLayout,
      TextView itemTitle, TextView togetherDays, TextView userName, View line) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitleIcon = itemTitleIcon;
    this.ladybroBg = ladybroBg;
    this.userAvatar = userAvatar;
    this.userOnline = userOnline;
    this.rootLayout = rootLayout;
    this.itemTitle = itemTitle;
    this.togetherDays = togetherDays;
    this.userName = userName;
    this.line = line;
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the view is not
    // attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUserPageRlativesItemNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; the binding's fields still point at
    // the inflated layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is passed on to binding adapters and may be null.
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemNormalBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterUserPageRlativesItemNormalBinding>inflateInternal(inflater, R.layout.module_usercenter_user_page_rlatives_item_normal, null, false, component);
  }

  public static ModuleUsercenterUserPageRlativesItemNormalBinding bind(@NonNull View view) {
    // The view given must be the root of this layout, since the lookup goes by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUserPageRlativesItemNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (ModuleUsercenterUserPageRlativesItemNormalBinding)bind(component, view, R.layout.module_usercenter_user_page_rlatives_item_normal);
  }
}
