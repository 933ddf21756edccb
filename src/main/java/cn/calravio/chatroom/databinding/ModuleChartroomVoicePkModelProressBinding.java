/*
 * Exposes the fifteen views of the voice PK model progress layout as final fields. They are blue
 * and red level, score and result views, left and right heart images with SVGA animations, a
 * center icon, a progress bar view, two more SVGA players and a status text. Static inflate
 * overloads create the layout, and bind attaches to a tree already inflated from it. Each overload
 * without a component routes through DataBindingUtil.getDefaultComponent(). The concrete subclass
 * assigns every field once in the constructor.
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

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleChartroomVoicePkModelProressBinding extends ViewDataBinding {
  /**
   * The blue fields and the red fields mirror each other: a level TextView, a result ImageView and
   * a score TextView for each side.
   */
  @NonNull
  public final TextView blueLevelText;

  @NonNull
  public final ImageView blueResultImage;

  @NonNull
  public final TextView blueScoreText;

  @NonNull
  public final ImageView centerIcon;

  /**
   * Each heart has both a still ImageView and an SVGAImageView, so callers can show one or the
   * other from the same spot.
   */
  @NonNull
  public final ImageView leftHeartImage;

  @NonNull
  public final SVGAImageView leftHeartSvga;

  /**
   * leftProgress is typed as a plain View. Only View methods such as size or layout params are
   * available without a cast.
   */
  @NonNull
  public final View leftProgress;

  /**
   * progressEmojiSvga and progressStartSvga are separate players, so two animations can be driven
   * on their own schedules.
   */
  @NonNull
  public final SVGAImageView progressEmojiSvga;

  @NonNull
  public final SVGAImageView progressStartSvga;

  @NonNull
  public final TextView redLevelText;

  @NonNull
  public final ImageView redResultImage;

  @NonNull
  public final TextView redScoreText;

  @NonNull
  public final ImageView rightHeartImage;

  @NonNull
  public final SVGAImageView rightHeartSvga;

  /**
   * statusText is the last field, and the subclass passes it in the final constructor position.
   */
  @NonNull
  public final TextView statusText;

  /**
   * The fifteen view arguments must stay in the same order as the subclass supplies them. Several
   * share a type, so an order slip would compile but cross-wire the views.
   */
  protected ModuleChartroomVoicePkModelProressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView blueLevelText, ImageView blueResultImage, TextView blueScoreText, ImageView centerIcon, ImageView leftHeartImage, SVGAImageView leftHeartSvga, View leftProgress, SVGAImageView progressEmojiSvga, SVGAImageView progressStartSvga, TextView redLevelText, ImageView redResultImage, TextView redScoreText, ImageView rightHeartImage, SVGAImageView rightHeartSvga, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueLevelText = blueLevelText;
    this.blueResultImage = blueResultImage;
    this.blueScoreText = blueScoreText;
    this.centerIcon = centerIcon;
    this.leftHeartImage = leftHeartImage;
    this.leftHeartSvga = leftHeartSvga;
    this.leftProgress = leftProgress;
    this.progressEmojiSvga = progressEmojiSvga;
    this.progressStartSvga = progressStartSvga;
    this.redLevelText = redLevelText;
    this.redResultImage = redResultImage;
    this.redScoreText = redScoreText;
    this.rightHeartImage = rightHeartImage;
    this.rightHeartSvga = rightHeartSvga;
    this.statusText = statusText;
  }

  @NonNull
  public static ModuleChartroomVoicePkModelProressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true with a null root is not allowed by LayoutInflater. A parent is required
    // whenever attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoicePkModelProressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The id module_chartroom_voice_pk_model_proress ties this call to this binding type, which
    // the generic type argument then asserts.
    return ViewDataBinding.<ModuleChartroomVoicePkModelProressBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_pk_model_proress, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomVoicePkModelProressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached, since this overload passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoicePkModelProressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the inflated root gets no layout params from a container, so the
    // caller's container supplies them when adding it.
    return ViewDataBinding.<ModuleChartroomVoicePkModelProressBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_pk_model_proress, null, false, component);
  }

  public static ModuleChartroomVoicePkModelProressBinding bind(@NonNull View view) {
    // Avoids a second inflation when the views already exist, for example in a reused holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomVoicePkModelProressBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned by the library to this type. The view must be the root of
    // a tree inflated from module_chartroom_voice_pk_model_proress.
    return (ModuleChartroomVoicePkModelProressBinding)bind(component, view, R.layout.module_chartroom_voice_pk_model_proress);
  }
}
