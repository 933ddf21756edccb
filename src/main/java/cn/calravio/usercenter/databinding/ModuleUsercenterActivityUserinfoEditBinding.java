/*
 * Holds typed references to the views of the user info edit layout, plus one bindable listener
 * variable, mViewClick. Static inflate overloads pass
 * R.layout.module_usercenter_activity_userinfo_edit to ViewDataBinding.inflateInternal, and bind
 * overloads pass it to ViewDataBinding.bind. The constructor stores each view handed in by a
 * concrete subclass into a final field. The listener is set later through the abstract
 * setViewClick and read back through getViewClick. getViewClick returns the field as it is, so it
 * yields null until something assigns a listener.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.VoiceView;
import cn.calravio.common.view.WithRedTextView;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.UserInfoEditActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleUsercenterActivityUserinfoEditBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivDelVoice;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WithRedTextView withRedTextFirst;

  @NonNull
  public final WithRedTextView withRedTextSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final WithRedTextView tvRecordVoice;

  @NonNull
  public final WithRedTextView withRedTextFourth;

  @NonNull
  public final TextView voiceStatus;

  @NonNull
  public final VoiceView voiceView;

  @Bindable
  public UserInfoEditActivity.OnViewClickListener mViewClick;

  /**
   * Takes views in this exact parameter order with matching types, because each one is stored by
   * position. _localFieldCount sets how many observable fields the superclass tracks.
   */
  public ModuleUsercenterActivityUserinfoEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgAvatar, ImageView imageView,
      AppCompatImageView ivDelVoice, LinearLayout leftLayout, LinearLayout rightLayout,
      RecyclerView recyclerView, WithRedTextView withRedTextFirst,
      WithRedTextView withRedTextSecond, TextView textFirst, TextView textSecond, TextView textThird,
      WithRedTextView tvRecordVoice, WithRedTextView withRedTextFourth, TextView voiceStatus,
      VoiceView voiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imageView = imageView;
    this.ivDelVoice = ivDelVoice;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.withRedTextFirst = withRedTextFirst;
    this.withRedTextSecond = withRedTextSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.tvRecordVoice = tvRecordVoice;
    this.withRedTextFourth = withRedTextFourth;
    this.voiceStatus = voiceStatus;
    this.voiceView = voiceView;
  }

  /**
   * Left to the concrete subclass. A null listener is permitted by the annotation.
   */
  public abstract void setViewClick(
      @Nullable UserInfoEditActivity.OnViewClickListener viewClick);

  /**
   * Returns the field directly, so callers must handle null before a listener has been stored.
   */
  @Nullable
  public UserInfoEditActivity.OnViewClickListener getViewClick() {
    return mViewClick;
  }

  /**
   * Inflates detached with the default component, so binding.getRoot() must be added to a window
   * or parent afterwards.
   */
  @NonNull
  public static ModuleUsercenterActivityUserinfoEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserinfoEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserinfoEditBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_userinfo_edit, null, false, component);
  }

  /**
   * A given root provides layout params, and attachToRoot true also inserts the tree into it.
   */
  @NonNull
  public static ModuleUsercenterActivityUserinfoEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityUserinfoEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityUserinfoEditBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_userinfo_edit, root, attachToRoot, component);
  }

  /**
   * Attaches to a tree already inflated from this layout instead of inflating it again.
   */
  public static ModuleUsercenterActivityUserinfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityUserinfoEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class, so the cast holds only for views from
    // the userinfo edit layout.
    return (ModuleUsercenterActivityUserinfoEditBinding)bind(component, view, R.layout.module_usercenter_activity_userinfo_edit);
  }
}
