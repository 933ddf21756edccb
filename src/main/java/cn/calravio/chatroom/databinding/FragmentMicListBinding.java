/*
 * Exposes the recycler list and the request-mic text view of the fragment_mic_list layout as typed
 * fields. It also offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_mic_list, which supplies the concrete binding. The non-deprecated overloads
 * fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class FragmentMicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView requestMicButton;

  /**
   * The concrete binding calls this once it has located both views. _localFieldCount is the number
   * of observable fields that the subclass tracks.
   */
  protected FragmentMicListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView requestMicButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.requestMicButton = requestMicButton;
  }

  @NonNull
  public static FragmentMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentMicListBinding>inflateInternal(inflater, R.layout.fragment_mic_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent passed, the inflated root gets no layout parameters until a container adds
    // it.
    return ViewDataBinding.<FragmentMicListBinding>inflateInternal(inflater, R.layout.fragment_mic_list, null, false, component);
  }

  public static FragmentMicListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding through the layout id, and the result is narrowed to this type.
    return (FragmentMicListBinding)bind(component, view, R.layout.fragment_mic_list);
  }
}
