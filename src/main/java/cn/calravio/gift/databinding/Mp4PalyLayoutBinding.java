/*
 * Gives typed access to the two animation views of mp4_paly_layout, an EvaAnimViewV3 and a
 * GiftVideoView, plus static factories that inflate the layout or bind an existing view. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to deprecated overloads that
 * call inflateInternal or bind with R.layout.mp4_paly_layout. They return the
 * Mp4PalyLayoutBindingImpl created by DataBinderMapperImpl.
 */
package cn.calravio.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.gift.R;
import cn.calravio.gift.view.mp4player.GiftVideoView;

import com.yy.yyeva.view.EvaAnimViewV3;

public abstract class Mp4PalyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EvaAnimViewV3 giftAnimationView;

  @NonNull
  public final GiftVideoView giftAnimationViewV2;

  /**
   * Both views are fixed for the life of the binding: the fields are final and set only here.
   */
  protected Mp4PalyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EvaAnimViewV3 giftAnimationView, GiftVideoView giftAnimationViewV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAnimationView = giftAnimationView;
    this.giftAnimationViewV2 = giftAnimationViewV2;
  }

  @NonNull
  public static Mp4PalyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mp4PalyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Mp4PalyLayoutBinding>inflateInternal(inflater, R.layout.mp4_paly_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Mp4PalyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mp4PalyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and its own layout params are
    // not applied.
    return ViewDataBinding.<Mp4PalyLayoutBinding>inflateInternal(inflater, R.layout.mp4_paly_layout, null, false, component);
  }

  public static Mp4PalyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mp4PalyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A view without the "layout/mp4_paly_layout_0" tag makes the mapper throw instead of
    // returning a binding.
    return (Mp4PalyLayoutBinding)bind(component, view, R.layout.mp4_paly_layout);
  }
}
