/*
 * Declares the typed view references of the module_chatroom_common_header layout, together with
 * static methods that inflate that layout or bind an existing view to it. Both inflate chains end
 * in ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind. In each case the object returned comes from the data binding runtime, not
 * from a direct constructor call. Each field is final and assigned once, from views the
 * implementing subclass has already located.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

/**
 * Extends ViewDataBinding, so rebind scheduling, root tagging and dirty tracking come from that
 * base class.
 */
public abstract class ModuleChatroomCommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bangRecyclerView;

  @NonNull
  public final Barrier barrier;

  /**
   * Assigned from the constructor parameter followButton; the field and parameter names differ, so
   * the link is made only by argument position.
   */
  @NonNull
  public final FrameLayout btnGuanZhu;

  @NonNull
  public final AppCompatImageView collapseButton;

  @NonNull
  public final TextView firepowerCount;

  @NonNull
  public final RelativeLayout followedLayout;

  /**
   * Assigned from the constructor parameter followedCount.
   */
  @NonNull
  public final TextView guizhuyouNum;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View spaceView;

  /**
   * The layout's root view, which the implementation takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userNameText;

  /**
   * Assigned from gameTagLayout. The next two fields come from gameTagArrow and gameTagText.
   */
  @NonNull
  public final LinearLayout youxibiaoqian;

  @NonNull
  public final ImageView youxibiaoqianArrow;

  @NonNull
  public final TextView youxibiaoqiantext;

  /**
   * Argument order is fixed. Swapping two views of the same type, such as userIdText and
   * userNameText, would still compile but point the fields at the wrong views.
   */
  public ModuleChatroomCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bangRecyclerView, Barrier barrier, FrameLayout followButton,
      AppCompatImageView collapseButton, TextView firepowerCount, RelativeLayout followedLayout,
      TextView followedCount, View spaceView, ConstraintLayout rootLayout,
      ConstraintLayout topLayout, TextView userIdText, ImageView userImage,
      TextView userNameText, LinearLayout gameTagLayout, ImageView gameTagArrow,
      TextView gameTagText) {
    // _localFieldCount sizes the base class table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bangRecyclerView = bangRecyclerView;
    this.barrier = barrier;
    this.btnGuanZhu = followButton;
    this.collapseButton = collapseButton;
    this.firepowerCount = firepowerCount;
    this.followedLayout = followedLayout;
    this.guizhuyouNum = followedCount;
    this.spaceView = spaceView;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.userId = userIdText;
    this.userImage = userImage;
    this.userNameText = userNameText;
    this.youxibiaoqian = gameTagLayout;
    this.youxibiaoqianArrow = gameTagArrow;
    this.youxibiaoqiantext = gameTagText;
  }

  /**
   * Uses the default component and no parent view, so the root's XML layout params have no
   * container to apply to.
   */
  @NonNull
  public static ModuleChatroomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight through; when root is given, it supplies the layout
   * params for the inflated root.
   */
  @NonNull
  public static ModuleChatroomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, always with the same layout id.
    return androidx.databinding.ViewDataBinding.<ModuleChatroomCommonHeaderBinding>inflateInternal(inflater, R.layout.module_chatroom_common_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ModuleChatroomCommonHeaderBinding>inflateInternal(inflater, R.layout.module_chatroom_common_header, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated copy of this layout, carrying the tag written
   * during inflation.
   */
  public static ModuleChatroomCommonHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomCommonHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the runtime returning the implementation registered for this layout id.
    return (ModuleChatroomCommonHeaderBinding)bind(component, view, R.layout.module_chatroom_common_header);
  }
}
