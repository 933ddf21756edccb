/*
 * Holds the five views of the layout_voice_room_floating_view layout: a level image, an SVGA image
 * for the room picture, a progress bar with its level text, and a countdown text. Static bind and
 * inflate overloads, told apart only by their parameters, obtain an instance. The short overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, which call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the layout id. The concrete
 * subclass sets the final fields once, by position, through the constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class LayoutVoiceRoomFloatingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevelImage;

  @NonNull
  public final SVGAImageView ivRoomPic;

  @NonNull
  public final ProgressBar megapixeProgressBar;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView megapixeProgressLevelText;

  /**
   * The subclass passes views in exactly this order; roomPicSvgaImage lands in ivRoomPic, and
   * swapping the two TextView parameters would exchange countDownText and
   * megapixeProgressLevelText with no compile error.
   */
  public LayoutVoiceRoomFloatingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLevelImage, SVGAImageView roomPicSvgaImage,
      ProgressBar megapixeProgressBar, TextView countDownText, TextView megapixeProgressLevelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevelImage = ivLevelImage;
    this.ivRoomPic = roomPicSvgaImage;
    this.megapixeProgressBar = megapixeProgressBar;
    this.countDownText = countDownText;
    this.megapixeProgressLevelText = megapixeProgressLevelText;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static LayoutVoiceRoomFloatingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoiceRoomFloatingViewBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_voice_room_floating_view.
    return (LayoutVoiceRoomFloatingViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_voice_room_floating_view);
  }

  @NonNull
  public static LayoutVoiceRoomFloatingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVoiceRoomFloatingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent at once; with false, parent only shapes the
    // root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceRoomFloatingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutVoiceRoomFloatingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_voice_room_floating_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceRoomFloatingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached root whose XML layout parameters are not resolved.
    return (LayoutVoiceRoomFloatingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_voice_room_floating_view, null, false, component);
  }
}
