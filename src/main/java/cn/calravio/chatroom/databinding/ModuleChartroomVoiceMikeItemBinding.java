/*
 * Holds typed handles to an item layout made of a background image, a bottom view, a header view
 * and a ConstraintLayout, where the bottom and header are this module's own view classes. It gives
 * static ways to inflate the item or attach to an inflated one. Overloads without a component
 * argument forward the default component from DataBindingUtil to their deprecated twins. Those
 * twins call the ViewDataBinding helpers with this item's layout id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.VoiceMikeBottomView;
import cn.calravio.chatroom.view.VoiceMikeHeaderView;

public abstract class ModuleChartroomVoiceMikeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final VoiceMikeBottomView voiceMikeBottom;

  @NonNull
  public final VoiceMikeHeaderView voiceMikeHead;

  @NonNull
  public final ConstraintLayout voiceMikeLayout;

  /**
   * Each view argument has a distinct type, so the compiler checks their order; the base class
   * receives only the component, the root and the local field count.
   */
  protected ModuleChartroomVoiceMikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, VoiceMikeBottomView voiceMikeBottom, VoiceMikeHeaderView voiceMikeHead, ConstraintLayout voiceMikeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.voiceMikeBottom = voiceMikeBottom;
    this.voiceMikeHead = voiceMikeHead;
    this.voiceMikeLayout = voiceMikeLayout;
  }

  @NonNull
  public static ModuleChartroomVoiceMikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the item stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoiceMikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomVoiceMikeItemBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_mike_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomVoiceMikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoiceMikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomVoiceMikeItemBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_mike_item, null, false, component);
  }

  public static ModuleChartroomVoiceMikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomVoiceMikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout resource.
    return (ModuleChartroomVoiceMikeItemBinding)bind(component, view, R.layout.module_chartroom_voice_mike_item);
  }
}
