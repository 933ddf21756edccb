/*
 * Holds three views of layout_user_head_view: an ImageView, a RadiusImageView and an
 * SVGAImageView. It also provides static factories that inflate or bind that layout. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding's helpers with R.layout.layout_user_head_view
 * and cast the result.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;
import cn.calravio.common.view.radius.RadiusImageView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class LayoutUserHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEncounterMVPFlag;

  @NonNull
  public final RadiusImageView ivUserHeader;

  /**
   * An SVGAImageView from the SVGA player library, which plays SVGA animations.
   */
  @NonNull
  public final SVGAImageView ivUserHeaderFrame;

  /**
   * Stores the views in the order ivEncounterMVPFlag, ivUserHeader, ivUserHeaderFrame, so a
   * subclass must pass them in that order.
   */
  public LayoutUserHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEncounterMVPFlag, RadiusImageView ivUserHeader, SVGAImageView ivUserHeaderFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEncounterMVPFlag = ivEncounterMVPFlag;
    this.ivUserHeader = ivUserHeader;
    this.ivUserHeaderFrame = ivUserHeaderFrame;
  }

  public static LayoutUserHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot unchanged; with attachToRoot true, the view joins root
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_user_head_view can be cast to this binding.
    return (LayoutUserHeadViewBinding)bind(component, view, R.layout.layout_user_head_view);
  }

  @Deprecated
  @NonNull
  public static LayoutUserHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutUserHeadViewBinding)inflateInternal(inflater, R.layout.layout_user_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the root view itself.
    return (LayoutUserHeadViewBinding)inflateInternal(inflater, R.layout.layout_user_head_view, null, false, component);
  }
}
