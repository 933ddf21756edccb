/*
 * Holds typed references to the three text views and two plain views of the
 * module_login_open_album_dialog layout. The inflate overloads all reach inflateInternal with this
 * layout's resource id and substitute the default binding component when none is passed. bind
 * wraps a view already inflated from that layout. The concrete subclass resolves the views and
 * passes them once through the constructor.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class ModuleLoginOpenAlbumDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOpenAlbum;

  @NonNull
  public final TextView btnTake;

  /**
   * line and line1 are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Each view argument is stored once in the final field of the same name, after the base class
   * has recorded the root and the component.
   */
  public ModuleLoginOpenAlbumDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnOpenAlbum, TextView btnTake, View line,
      View line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOpenAlbum = btnOpenAlbum;
    this.btnTake = btnTake;
    this.line = line;
    this.line1 = line1;
  }

  @NonNull
  public static ModuleLoginOpenAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginOpenAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleLoginOpenAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleLoginOpenAlbumDialogBinding>inflateInternal(inflater, R.layout.module_login_open_album_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleLoginOpenAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view not attached to any parent, so the caller decides where it is shown.
    return ViewDataBinding.<ModuleLoginOpenAlbumDialogBinding>inflateInternal(inflater, R.layout.module_login_open_album_dialog, null, false, component);
  }

  public static ModuleLoginOpenAlbumDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginOpenAlbumDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleLoginOpenAlbumDialogBinding)bind(component, view, R.layout.module_login_open_album_dialog);
  }
}
