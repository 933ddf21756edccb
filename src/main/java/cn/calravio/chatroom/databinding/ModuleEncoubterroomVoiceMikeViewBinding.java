/*
 * Declares the handles of a voice mike view layout, plus static ways to obtain a binding for it.
 * The layout holds a mike list view, a compere mike view, a user header view, five ImageViews and
 * a RadiusTextView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.module_encoubterroom_voice_mike_view, using DataBindingUtil's default component when
 * none is given. bindView wraps an already inflated view through bind with the same layout id. The
 * constructor takes the nine views once and stores each in the final field of the same name.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.encounte.wiget.EncounterVoiceMikeListView;
import cn.calravio.chatroom.pk.VoiceCompereMikeView;
import cn.calravio.common.view.UserHeaderView;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public abstract class ModuleEncoubterroomVoiceMikeViewBinding extends ViewDataBinding {
  @NonNull
  public final EncounterVoiceMikeListView chatMikeListView;

  @NonNull
  public final ImageView ivEncounterExplanation;

  @NonNull
  public final ImageView ivEncounterHeartConnection;

  @NonNull
  public final UserHeaderView ivEncounterMVP;

  @NonNull
  public final ImageView ivEncounterPlay;

  @NonNull
  public final ImageView ivEncounterResetBtn;

  @NonNull
  public final ImageView ivSweetEncounter;

  @NonNull
  public final RadiusTextView tvCountDown;

  @NonNull
  public final VoiceCompereMikeView voiceCompereMike;

  /**
   * The nine views are taken in alphabetical order of their field names, which is not the slot
   * order the subclass uses. A caller must match this list exactly, since five parameters share
   * the ImageView type and a swap among them would still compile.
   */
  public ModuleEncoubterroomVoiceMikeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EncounterVoiceMikeListView chatMikeListView,
      ImageView ivEncounterExplanation, ImageView ivEncounterHeartConnection, UserHeaderView ivEncounterMVP, ImageView ivEncounterPlay,
      ImageView ivEncounterResetBtn, ImageView ivSweetEncounter, RadiusTextView tvCountDown,
      VoiceCompereMikeView voiceCompereMike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMikeListView = chatMikeListView;
    this.ivEncounterExplanation = ivEncounterExplanation;
    this.ivEncounterHeartConnection = ivEncounterHeartConnection;
    this.ivEncounterMVP = ivEncounterMVP;
    this.ivEncounterPlay = ivEncounterPlay;
    this.ivEncounterResetBtn = ivEncounterResetBtn;
    this.ivSweetEncounter = ivSweetEncounter;
    this.tvCountDown = tvCountDown;
    this.voiceCompereMike = voiceCompereMike;
  }

  @NonNull
  public static ModuleEncoubterroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: it fills in the default component and goes through the parentless
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleEncoubterroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleEncoubterroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleEncoubterroomVoiceMikeViewBinding>inflateInternal(inflater, R.layout.module_encoubterroom_voice_mike_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleEncoubterroomVoiceMikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<ModuleEncoubterroomVoiceMikeViewBinding>inflateInternal(inflater, R.layout.module_encoubterroom_voice_mike_view, null, false, component);
  }

  public static ModuleEncoubterroomVoiceMikeViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEncoubterroomVoiceMikeViewBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ModuleEncoubterroomVoiceMikeViewBinding)bind(component, view, R.layout.module_encoubterroom_voice_mike_view);
  }
}
