/*
 * Holds four views of the dialog_password_red_packet_detail layout: a close image, a divider, a
 * ConstraintLayout container and a ViewPager2. It provides static factories that inflate that
 * layout or bind to an existing root. Each factory reaches ViewDataBinding's bind or
 * inflateInternal with this layout id, and overloads without a component use DataBindingUtil's
 * default one.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.calravio.chatroom.R;

public abstract class DialogPasswordRedPacketDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * This class sets no adapter on it, so pages appear only after a caller sets one.
   */
  @NonNull
  public final ViewPager2 viewPagerDetail;

  /**
   * A subclass must pass the views in this order: close image, divider, container, pager.
   */
  public DialogPasswordRedPacketDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, View viewDivider, ConstraintLayout layoutContainer,
      ViewPager2 viewPagerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.viewDivider = viewDivider;
    this.layoutContainer = layoutContainer;
    this.viewPagerDetail = viewPagerDetail;
  }

  /**
   * The view must be the root of an inflated dialog_password_red_packet_detail layout.
   */
  public static DialogPasswordRedPacketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordRedPacketDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPasswordRedPacketDetailBinding)bind(component, view, R.layout.dialog_password_red_packet_detail);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static DialogPasswordRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPasswordRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPasswordRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root during inflation; otherwise root is only
    // used for layout parameters.
    return (DialogPasswordRedPacketDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_password_red_packet_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPasswordRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPasswordRedPacketDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_password_red_packet_detail, null, false, component);
  }
}
