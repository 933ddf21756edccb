/*
 * Holds typed references to the four views of voice_view_layout, one of which is an SVGAImageView
 * from the svgaplayer library. Static factories inflate that layout or wrap an already inflated
 * view. The concrete subclass finds the views by id and passes them to this constructor, which
 * stores each in a final field. Factory overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those end in ViewDataBinding.inflateInternal
 * or bind with R.layout.voice_view_layout.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class VoiceViewLayoutBinding extends ViewDataBinding {
  /**
   * SVGAImageView from com.opensource.svgaplayer; the subclass casts its slot to this type, so the
   * layout must use that class for this id.
   */
  @NonNull
  public final SVGAImageView ivVoicePlaying;

  @NonNull
  public final AppCompatImageView ivVoiceStatus;

  @NonNull
  public final AppCompatTextView tvVoiceDuration;

  @NonNull
  public final AppCompatTextView tvVoiceUnit;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * supplies 0.
   */
  public VoiceViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView ivVoicePlaying, AppCompatImageView ivVoiceStatus,
      AppCompatTextView tvVoiceDuration, AppCompatTextView tvVoiceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoicePlaying = ivVoicePlaying;
    this.ivVoiceStatus = ivVoiceStatus;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvVoiceUnit = tvVoiceUnit;
  }

  @NonNull
  public static VoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params, and attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<VoiceViewLayoutBinding>inflateInternal(inflater, R.layout.voice_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is built standalone and must be added to a container by the
    // caller.
    return ViewDataBinding.<VoiceViewLayoutBinding>inflateInternal(inflater, R.layout.voice_view_layout, null, false, component);
  }

  public static VoiceViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view should come from voice_view_layout.
    return (VoiceViewLayoutBinding)bind(component, view, R.layout.voice_view_layout);
  }
}
