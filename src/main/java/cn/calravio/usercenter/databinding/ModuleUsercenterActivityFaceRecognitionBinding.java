/*
 * Gives typed access to the three id-tagged views of the face recognition layout: a text view
 * named btnAut, a SurfaceView and a status text view. The static inflate and bind methods hand
 * R.layout.module_usercenter_activity_face_recognition to ViewDataBinding, which creates the
 * concrete subclass and looks up the views. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Because the fields are final, a binding instance always
 * refers to the same view objects for its lifetime.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityFaceRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAut;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Fields are assigned in argument order. The subclass passes slot 1 as btnAut, slot 2 as
   * surfaceView and slot 3 as tvStatus.
   */
  public ModuleUsercenterActivityFaceRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAut, SurfaceView surfaceView, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAut = btnAut;
    this.surfaceView = surfaceView;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ModuleUsercenterActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so the three-argument and four-argument forms inflate
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding instance created for it,
    // typed to this class.
    return ViewDataBinding.<ModuleUsercenterActivityFaceRecognitionBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_face_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityFaceRecognitionBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_face_recognition, null, false, component);
  }

  public static ModuleUsercenterActivityFaceRecognitionBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout and returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityFaceRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleUsercenterActivityFaceRecognitionBinding)bind(component, view, R.layout.module_usercenter_activity_face_recognition);
  }
}
