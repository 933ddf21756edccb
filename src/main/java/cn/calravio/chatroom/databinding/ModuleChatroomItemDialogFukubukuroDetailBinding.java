/*
 * Gives typed access to three views of R.layout.module_chatroom_item_dialog_fukubukuro_detail: a
 * FrameLayout, a CircleImageView and a RadiusTextView. It also provides static factories that
 * inflate that layout or bind an existing view of it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions, which call
 * ViewDataBinding with the layout id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleChatroomItemDialogFukubukuroDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBag1;

  /**
   * CircleImageView from the hdodenhof library draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView img;

  /**
   * Its type comes from cn.calravio.common.view.radius, not from the platform TextView.
   */
  @NonNull
  public final RadiusTextView contentText;

  /**
   * The parameter order flBag1, img, contentText is not alphabetical, and the three types differ,
   * so a subclass must pass views in exactly this order or the constructor call will not compile.
   */
  protected ModuleChatroomItemDialogFukubukuroDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBag1, CircleImageView img, RadiusTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBag1 = flBag1;
    this.img = img;
    this.contentText = contentText;
  }

  /**
   * Uses the default component; a non-null root with attachToRoot false supplies layout parameters
   * without adding the view.
   */
  @NonNull
  public static ModuleChatroomItemDialogFukubukuroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component explicitly; the three-argument overload passes the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ModuleChatroomItemDialogFukubukuroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomItemDialogFukubukuroDetailBinding>inflateInternal(inflater, R.layout.module_chatroom_item_dialog_fukubukuro_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomItemDialogFukubukuroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomItemDialogFukubukuroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root view wherever it is shown.
    return ViewDataBinding.<ModuleChatroomItemDialogFukubukuroDetailBinding>inflateInternal(inflater, R.layout.module_chatroom_item_dialog_fukubukuro_detail, null, false, component);
  }

  public static ModuleChatroomItemDialogFukubukuroDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomItemDialogFukubukuroDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the detail layout id so the library builds this binding type for the view.
    return (ModuleChatroomItemDialogFukubukuroDetailBinding)bind(component, view, R.layout.module_chatroom_item_dialog_fukubukuro_detail);
  }
}
