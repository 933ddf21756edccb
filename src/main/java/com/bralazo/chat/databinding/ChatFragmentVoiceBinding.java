/*
 * Holds typed references to three views of the chat_fragment_voice layout: a
 * C2CChatRecordImageView, an audio LinearLayout and a bottom ConstraintLayout. Static factories
 * inflate or bind that layout. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.chat_fragment_voice, and both bindView overloads reach bind with it. DataBindingUtil's
 * default component is used when none is passed.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;
import com.bralazo.chat.view.C2CChatRecordImageView;

public abstract class ChatFragmentVoiceBinding extends ViewDataBinding {
  /**
   * A custom view from this app's view package. The subclass casts slot 3 of its bindings array to
   * it.
   */
  @NonNull
  public final C2CChatRecordImageView imgRecord;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final ConstraintLayout llBottomAttr;

  /**
   * Assigns the views once, in the order imgRecord, llAudio, llBottomAttr, which the subclass must
   * follow when passing its slots.
   */
  public ChatFragmentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2CChatRecordImageView imgRecord, LinearLayout llAudio, ConstraintLayout llBottomAttr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecord = imgRecord;
    this.llAudio = llAudio;
    this.llBottomAttr = llBottomAttr;
  }

  @NonNull
  public static ChatFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the result stands alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentVoiceBinding>inflateInternal(inflater, R.layout.chat_fragment_voice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentVoiceBinding>inflateInternal(inflater, R.layout.chat_fragment_voice, null, false, component);
  }

  public static ChatFragmentVoiceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentVoiceBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ChatFragmentVoiceBinding)bind(component, view, R.layout.chat_fragment_voice);
  }
}
