/*
 * Typed handle over the views of the update_music_dialog layout. It keeps the RelativeLayout
 * peiwanLayout and the TextView zhidaoleText and exposes static inflate and bind entry points.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate. All
 * paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class UpdateMusicDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout peiwanLayout;

  @NonNull
  public final TextView zhidaoleText;

  /**
   * Both views are already found inside _root and are stored unchanged. _localFieldCount is passed
   * on as given.
   */
  public UpdateMusicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout peiwanLayout, TextView zhidaoleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.peiwanLayout = peiwanLayout;
    this.zhidaoleText = zhidaoleText;
  }

  @NonNull
  public static UpdateMusicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with R.layout.update_music_dialog fixing the layout.
    return ViewDataBinding.<UpdateMusicDialogBinding>inflateInternal(inflater, R.layout.update_music_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UpdateMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateMusicDialogBinding>inflateInternal(inflater, R.layout.update_music_dialog, null, false, component);
  }

  public static UpdateMusicDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateMusicDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (UpdateMusicDialogBinding)bind(component, view, R.layout.update_music_dialog);
  }
}
