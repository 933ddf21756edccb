/*
 * Gives typed access to the views of the module_usercenter_item_square layout: a header with
 * avatar, room icon, nickname, gender, follow and time; a description; an image area with a list;
 * and like, chat, more and report controls. The constructor stores all twenty-two view references
 * as given. Every static inflate and bind method ends in a ViewDataBinding call keyed on that
 * layout id. The concrete subclass finds the views, and it passes the root itself as rootLayout.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.usercenter.R;

import com.lihang.ShadowLayout;

/**
 * Holds typed references to the views of module_usercenter_item_square. rootLayout is that layout's
 * outermost view.
 */
public abstract class ModuleUsercenterItemSquareBinding extends ViewDataBinding {
  /**
   * Fields are final and set once, so each always refers to the same view of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * This RadiusImageView comes from cn.calravio.common.view.radius, the imported class.
   */
  @NonNull
  public final RadiusImageView img;

  @NonNull
  public final ImageView imgAnimRooming;

  @NonNull
  public final AppCompatImageView imgGender;

  /**
   * Written with its full name because the simple name RadiusImageView is already imported from
   * another package for img; the two are different classes.
   */
  @NonNull
  public final cn.calravio.common.view.radius.widget.RadiusImageView imgHead;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgRoom;

  @NonNull
  public final LinearLayout llChat;

  /**
   * Because this is the root view, it is also what getRoot() returns, so callers can use either.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Its type is ConstraintLayout, even though it sits among the LinearLayout fields.
   */
  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReport;

  /**
   * Its type is an image view, not a TextView; code that reads text from it will not compile.
   */
  @NonNull
  public final AppCompatImageView tvReportOrDelete;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are mostly in alphabetical field order. The subclass must cast each slot into the
   * matching position, or a view lands in the wrong field or the cast fails.
   */
  public ModuleUsercenterItemSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead, ConstraintLayout clLayout, RadiusImageView img,
      ImageView imgAnimRooming, AppCompatImageView imgGender,
      cn.calravio.common.view.radius.widget.RadiusImageView imgHead,
      AppCompatImageView imgLike, AppCompatImageView imgRoom, LinearLayout llChat,
      LinearLayout rootLayout, ConstraintLayout llImage, LinearLayout llLike, LinearLayout llMore,
      LinearLayout llReport, ShadowLayout mShadowLayout, RecyclerView recyclerView, TextView tvDesc,
      TextView tvFollow, TextView tvLikeNumber, TextView tvNickName, TextView tvReport,
      AppCompatImageView tvReportOrDelete, TextView tvTime) {
    // _localFieldCount passes through to ViewDataBinding; the concrete subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.clLayout = clLayout;
    this.img = img;
    this.imgAnimRooming = imgAnimRooming;
    this.imgGender = imgGender;
    this.imgHead = imgHead;
    this.imgLike = imgLike;
    this.imgRoom = imgRoom;
    this.llChat = llChat;
    this.rootLayout = rootLayout;
    this.llImage = llImage;
    this.llLike = llLike;
    this.llMore = llMore;
    this.llReport = llReport;
    this.mShadowLayout = mShadowLayout;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvLikeNumber = tvLikeNumber;
    this.tvNickName = tvNickName;
    this.tvReport = tvReport;
    this.tvReportOrDelete = tvReportOrDelete;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ModuleUsercenterItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. When attachToRoot is true, the new view is added to
    // root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_usercenter_item_square. That id decides which concrete binding is
    // returned.
    return ViewDataBinding.<ModuleUsercenterItemSquareBinding>inflateInternal(inflater, R.layout.module_usercenter_item_square, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemSquareBinding>inflateInternal(inflater, R.layout.module_usercenter_item_square, null, false, component);
  }

  public static ModuleUsercenterItemSquareBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemSquareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding builds the binding for the given view and layout id, and the result is cast
    // to this type.
    return (ModuleUsercenterItemSquareBinding)bind(component, view, R.layout.module_usercenter_item_square);
  }
}
