/*
 * Declares the view fields of the capsule-gift dialog layout and the static ways to get an
 * instance of it. Each inflate overload ends in inflateInternal with R.layout.dialog_capsule_gift,
 * and each bind overload wraps a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once by the constructor and never
 * reassigned.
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

public abstract class DialogCapsuleGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen1;

  @NonNull
  public final TextView btnOpen10;

  @NonNull
  public final TextView btnOpen100;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final ImageView ivBagTag;

  @NonNull
  public final ImageView ivBg;

  /**
   * Subclasses pass the views found in the inflated tree in this fixed order. Swapping two
   * TextView arguments would still compile but would bind the wrong buttons.
   */
  protected DialogCapsuleGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOpen1, TextView btnOpen10, TextView btnOpen100, TextView btnRule, ImageView ivBagTag, ImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen1 = btnOpen1;
    this.btnOpen10 = btnOpen10;
    this.btnOpen100 = btnOpen100;
    this.btnRule = btnRule;
    this.ivBagTag = ivBagTag;
    this.ivBg = ivBg;
  }

  @NonNull
  public static DialogCapsuleGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCapsuleGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCapsuleGiftBinding>inflateInternal(inflater, R.layout.dialog_capsule_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCapsuleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCapsuleGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return ViewDataBinding.<DialogCapsuleGiftBinding>inflateInternal(inflater, R.layout.dialog_capsule_gift, null, false, component);
  }

  public static DialogCapsuleGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCapsuleGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_capsule_gift layout for the cast to this
    // type to hold.
    return (DialogCapsuleGiftBinding)bind(component, view, R.layout.dialog_capsule_gift);
  }
}
