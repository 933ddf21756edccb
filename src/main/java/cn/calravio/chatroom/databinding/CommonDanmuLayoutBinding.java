/*
 * Holds typed references to six views of the common_danmu_layout resource and offers static
 * methods that either inflate that layout or attach to a view tree that already exists. Each
 * method ends in a ViewDataBinding call carrying the layout id, and the library returns a concrete
 * subclass whose constructor fills the final fields once. Callers use inflate when they need new
 * views and bind when the views are already inflated.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.RepeatTextView;

public abstract class CommonDanmuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childRoomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final RepeatTextView bannerTextBottom;

  @NonNull
  public final RepeatTextView bannerTextTop;

  @NonNull
  public final ImageView enterRoomWebp;

  /**
   * Stores each view handed in by a subclass; the subclass decides which found view goes into
   * which field, so the order of arguments here must match the order it passes them.
   */
  public CommonDanmuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childRoomLayout, ConstraintLayout rootLayout, TextView bannerText,
      RepeatTextView bannerTextBottom, RepeatTextView bannerTextTop, ImageView enterRoomWebp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRoomLayout = childRoomLayout;
    this.rootLayout = rootLayout;
    this.bannerText = bannerText;
    this.bannerTextBottom = bannerTextBottom;
    this.bannerTextTop = bannerTextTop;
    this.enterRoomWebp = enterRoomWebp;
  }

  @NonNull
  public static CommonDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which may be null, and inflates with no
    // parent, so the returned root is detached and the caller must add it to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static CommonDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDanmuLayoutBinding>inflateInternal(inflater, R.layout.common_danmu_layout, null, false, component);
  }

  @NonNull
  public static CommonDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static CommonDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDanmuLayoutBinding>inflateInternal(inflater, R.layout.common_danmu_layout, root, attachToRoot, component);
  }

  public static CommonDanmuLayoutBinding bind(@NonNull View view) {
    // Returns the binding for a view tree already inflated from common_danmu_layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #bind(View)}.
   */
  @Deprecated
  public static CommonDanmuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDanmuLayoutBinding)bind(component, view, R.layout.common_danmu_layout);
  }
}
