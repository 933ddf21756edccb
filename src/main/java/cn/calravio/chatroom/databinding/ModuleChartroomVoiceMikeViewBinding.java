/*
 * Holds the views of the voice mike view layout: a mike list, a PK progress view, three
 * SVGAImageView players, two tip texts, a compere mike view and a PK operation view. Callers get
 * an instance from inflate, which builds the layout, or from bind, which reuses an existing tree.
 * Both routes finish in the data binding library, which builds the concrete subclass that assigns
 * these final fields once. No inflate path attaches the view to a parent unless attachToRoot is
 * true and a root is given.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.pk.ChatRoomVoicePkProgressView;
import cn.calravio.chatroom.pk.ChatVoiceMikeListView;
import cn.calravio.chatroom.pk.VoiceCompereMikeView;
import cn.calravio.chatroom.pk.VoicePkOperationView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleChartroomVoiceMikeViewBinding extends ViewDataBinding {
  @NonNull
  public final ChatVoiceMikeListView chatMikeListView;

  @NonNull
  public final ChatRoomVoicePkProgressView chatRoomVoicePkProgressView;

  /**
   * The three SVGAImageView fields come from an external animation player library. Their loading
   * and playback are driven by callers, not by this binding.
   */
  @NonNull
  public final SVGAImageView ivLeftPkAnimView;

  @NonNull
  public final SVGAImageView ivRightPkAnimVview;

  /**
   * Despite the mp4 in its id, this field is typed as SVGAImageView, and that class must match the
   * layout element or the cast fails.
   */
  @NonNull
  public final SVGAImageView mp4PlayView;

  @NonNull
  public final TextView textTip0;

  @NonNull
  public final TextView textTip1;

  @NonNull
  public final VoiceCompereMikeView voiceCompereMike;

  @NonNull
  public final VoicePkOperationView voicePkOperationView;

  /**
   * The view arguments arrive in the same order the subclass lists them. Swapping two of the same
   * type would compile but wire the wrong views.
   */
  protected ModuleChartroomVoiceMikeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatVoiceMikeListView chatMikeListView, ChatRoomVoicePkProgressView chatRoomVoicePkProgressView, SVGAImageView ivLeftPkAnimView, SVGAImageView ivRightPkAnimVview, SVGAImageView mp4PlayView, TextView textTip0, TextView textTip1, VoiceCompereMikeView voiceCompereMike, VoicePkOperationView voicePkOperationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMikeListView = chatMikeListView;
    this.chatRoomVoicePkProgressView = chatRoomVoicePkProgressView;
    this.ivLeftPkAnimView = ivLeftPkAnimView;
    this.ivRightPkAnimVview = ivRightPkAnimVview;
    this.mp4PlayView = mp4PlayView;
    this.textTip0 = textTip0;
    this.textTip1 = textTip1;
    this.voiceCompereMike = voiceCompereMike;
    this.voicePkOperationView = voicePkOperationView;
  }

  @NonNull
  public static ModuleChartroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component before delegating, so callers that have no custom
    // DataBindingComponent need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id module_chartroom_voice_mike_view selects which layout is inflated. The cast is
    // safe only because that id maps to this binding type.
    return ViewDataBinding.<ModuleChartroomVoiceMikeViewBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_mike_view, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the root is placed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without
    // parent-derived layout params.
    return ViewDataBinding.<ModuleChartroomVoiceMikeViewBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_mike_view, null, false, component);
  }

  public static ModuleChartroomVoiceMikeViewBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, as in a reused item, without inflating
    // anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomVoiceMikeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a base ViewDataBinding, and this cast narrows it. The view must
    // come from module_chartroom_voice_mike_view for the cast to hold.
    return (ModuleChartroomVoiceMikeViewBinding)bind(component, view, R.layout.module_chartroom_voice_mike_view);
  }
}
