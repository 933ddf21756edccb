/*
 * Exposes the voice mike list layout as final view fields: eight VoiceMikeView slots and six
 * ImageView relations. It also gives static factories that inflate that layout or attach to a view
 * already inflated from it. Every overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The component forms
 * resolve the layout through ViewDataBinding, which returns the concrete subclass that fills these
 * fields. Fields are assigned once in the constructor and never reassigned.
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
import cn.calravio.chatroom.pk.VoiceMikeView;

public abstract class ModuleChartroomVoiceMikeListBinding extends ViewDataBinding {
  /**
   * mike1 to mike8 follow the layout's ids one to one. They are non-null only while the layout
   * still declares all eight.
   */
  @NonNull
  public final VoiceMikeView mike1;

  @NonNull
  public final VoiceMikeView mike2;

  @NonNull
  public final VoiceMikeView mike3;

  @NonNull
  public final VoiceMikeView mike4;

  @NonNull
  public final VoiceMikeView mike5;

  @NonNull
  public final VoiceMikeView mike6;

  @NonNull
  public final VoiceMikeView mike7;

  @NonNull
  public final VoiceMikeView mike8;

  /**
   * The six relation images are plain ImageViews with no bound values, so callers set their
   * content directly.
   */
  @NonNull
  public final ImageView relation1;

  @NonNull
  public final ImageView relation2;

  @NonNull
  public final ImageView relation3;

  @NonNull
  public final ImageView relation4;

  @NonNull
  public final ImageView relation5;

  @NonNull
  public final ImageView relation6;

  /**
   * Takes views the concrete subclass has already found in the tree. _localFieldCount tells the
   * base class how many observable fields to watch.
   */
  protected ModuleChartroomVoiceMikeListBinding(Object _bindingComponent, View _root, int _localFieldCount, VoiceMikeView mike1, VoiceMikeView mike2, VoiceMikeView mike3, VoiceMikeView mike4, VoiceMikeView mike5, VoiceMikeView mike6, VoiceMikeView mike7, VoiceMikeView mike8, ImageView relation1, ImageView relation2, ImageView relation3, ImageView relation4, ImageView relation5, ImageView relation6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mike1 = mike1;
    this.mike2 = mike2;
    this.mike3 = mike3;
    this.mike4 = mike4;
    this.mike5 = mike5;
    this.mike6 = mike6;
    this.mike7 = mike7;
    this.mike8 = mike8;
    this.relation1 = relation1;
    this.relation2 = relation2;
    this.relation3 = relation3;
    this.relation4 = relation4;
    this.relation5 = relation5;
    this.relation6 = relation6;
  }

  @NonNull
  public static ModuleChartroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules. When it is true, root must be non-null and the
    // new view is added to it. When it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding's getRoot() is the inflated layout root, even when it is attached to
    // the given parent.
    return ViewDataBinding.<ModuleChartroomVoiceMikeListBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_mike_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a root with no parent and no parent-derived
    // layout params, which the caller must add to a hierarchy.
    return ViewDataBinding.<ModuleChartroomVoiceMikeListBinding>inflateInternal(inflater, R.layout.module_chartroom_voice_mike_list, null, false, component);
  }

  /**
   * Used when the view already exists, as in a recycled item, so nothing is inflated again.
   */
  public static ModuleChartroomVoiceMikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomVoiceMikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from
    // module_chartroom_voice_mike_list. The cast relies on the library returning a binding for
    // that same layout.
    return (ModuleChartroomVoiceMikeListBinding)bind(component, view, R.layout.module_chartroom_voice_mike_list);
  }
}
