/*
 * Exposes the mic queue button layout's icon and counter views as final fields. Static factories
 * either inflate that layout or attach to an already inflated view. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and DataBindingUtil's default
 * component is supplied when the caller gives none. The concrete subclass fills the fields through
 * the constructor.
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
import cn.calravio.common.view.radius.widget.RadiusTextView;

public abstract class MicQueeBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final RadiusTextView roomMicQueeNum;

  /**
   * The last argument, named roomNumberText, is stored in roomMicQueeNum, so callers must pass the
   * views in icon-then-counter order.
   */
  public MicQueeBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView micIcon, RadiusTextView roomNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micIcon = micIcon;
    this.roomMicQueeNum = roomNumberText;
  }

  @NonNull
  public static MicQueeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicQueeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicQueeBtnLayoutBinding>inflateInternal(inflater, R.layout.mic_quee_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MicQueeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicQueeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent, so the root is not attached and gets no layout
    // params from a container.
    return ViewDataBinding.<MicQueeBtnLayoutBinding>inflateInternal(inflater, R.layout.mic_quee_btn_layout, null, false, component);
  }

  public static MicQueeBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicQueeBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by mic_quee_btn_layout and the result is cast, so view should be
    // the root of that layout.
    return (MicQueeBtnLayoutBinding)bind(component, view, R.layout.mic_quee_btn_layout);
  }
}
