/*
 * Declares final, typed references to eighteen views of the module_macthin_buddy_item layout: a
 * RadiusConstraintLayout, an inner ConstraintLayout, two FrameLayouts, six image views and eight
 * TextViews. A subclass supplies every view through the constructor. Callers get an instance from
 * the inflate overloads, which build a new tree from the layout resource, or from the bind
 * overloads, which wrap a tree that is already inflated. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to those that take one, which then call ViewDataBinding's
 * static helpers.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.RadiusConstraintLayout;

import com.galnoto.guoguo.R;

public abstract class ModuleMacthinBuddyItemBinding extends ViewDataBinding {
  @NonNull
  public final RadiusConstraintLayout buddyCardLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * avatarImage, statusImage and actionImage are AppCompatImageViews, while badgeImage, iconImage
   * and markImage are plain ImageViews, so the views passed in must be cast to the matching type.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  /**
   * Each argument goes to the field of the same name, in the listed order. Many share a type:
   * eight TextViews, three plain ImageViews and three AppCompatImageViews. Passing two of them
   * swapped still compiles but puts each view in the other's field.
   */
  public ModuleMacthinBuddyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusConstraintLayout buddyCardLayout, TextView nameText,
      FrameLayout leftFrame, FrameLayout rightFrame, AppCompatImageView avatarImage,
      ImageView badgeImage, AppCompatImageView statusImage, ImageView iconImage,
      ConstraintLayout contentLayout, AppCompatImageView actionImage, TextView titleText,
      TextView subtitleText, TextView detailText, TextView countText, ImageView markImage,
      TextView labelText, TextView valueText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buddyCardLayout = buddyCardLayout;
    this.nameText = nameText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.countText = countText;
    this.markImage = markImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  @NonNull
  public static ModuleMacthinBuddyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMacthinBuddyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, layout parameters are only
    // taken from root when it is non-null.
    return ViewDataBinding.<ModuleMacthinBuddyItemBinding>inflateInternal(inflater, R.layout.module_macthin_buddy_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMacthinBuddyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMacthinBuddyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<ModuleMacthinBuddyItemBinding>inflateInternal(inflater, R.layout.module_macthin_buddy_item, null, false, component);
  }

  public static ModuleMacthinBuddyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMacthinBuddyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the layout id, so the view must come from
    // module_macthin_buddy_item for this cast to hold.
    return (ModuleMacthinBuddyItemBinding)bind(component, view, R.layout.module_macthin_buddy_item);
  }
}
