/*
 * Gives typed access to the image view and the WebView of the fragment_playing_details layout,
 * plus static factories that inflate that layout or bind to a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to their
 * component-taking twins. As a result, every path ends in inflateInternal or the base bind, keyed
 * on the fragment_playing_details id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class FragmentPlayingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final WebView webView;

  /**
   * Keeps the two views the subclass found while mapping the tree. They are final, so they never
   * change for the life of this binding.
   */
  public FragmentPlayingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.webView = webView;
  }

  @NonNull
  public static FragmentPlayingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayingDetailsBinding>inflateInternal(inflater, R.layout.fragment_playing_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the returned root view.
    return ViewDataBinding.<FragmentPlayingDetailsBinding>inflateInternal(inflater, R.layout.fragment_playing_details, null, false, component);
  }

  public static FragmentPlayingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using the fragment_playing_details id, then narrows
    // the result to this type.
    return (FragmentPlayingDetailsBinding)bind(component, view, R.layout.fragment_playing_details);
  }
}
