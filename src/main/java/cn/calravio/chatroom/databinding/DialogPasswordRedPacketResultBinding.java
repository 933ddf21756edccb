/*
 * Exposes eight id'd views of the dialog_password_red_packet_result layout as final fields and
 * provides static inflate and bind factories for it. The plain inflate and bind calls fetch the
 * DataBindingUtil default component and forward to the deprecated overloads, which hand
 * R.layout.dialog_password_red_packet_result to ViewDataBinding. The Impl subclass supplies every
 * view through the protected constructor, so each field is set exactly once.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogPasswordRedPacketResultBinding extends ViewDataBinding {
  /**
   * The fields' order matches the constructor parameters, which the subclass fills from slots 1 to
   * 8 of its mapped views.
   */
  @NonNull
  public final TextView bagTip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView manual;

  @NonNull
  public final View outside;

  @NonNull
  public final TextView title;

  /**
   * Passes the binding component, root and observed-field count up to ViewDataBinding before
   * storing the views, which arrive already cast by the subclass.
   */
  protected DialogPasswordRedPacketResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bagTip, ImageView close, ImageView emptyImage, ImageView giftImage, TextView giftName, TextView manual, View outside, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bagTip = bagTip;
    this.close = close;
    this.emptyImage = emptyImage;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.manual = manual;
    this.outside = outside;
    this.title = title;
  }

  @NonNull
  public static DialogPasswordRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; when root is null, attachToRoot has no effect and the tree comes
    // back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordRedPacketResultBinding>inflateInternal(inflater, R.layout.dialog_password_red_packet_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, forwarding component unchanged.
    return ViewDataBinding.<DialogPasswordRedPacketResultBinding>inflateInternal(inflater, R.layout.dialog_password_red_packet_result, null, false, component);
  }

  public static DialogPasswordRedPacketResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordRedPacketResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the base class by layout id, then casts it to this type.
    return (DialogPasswordRedPacketResultBinding)bind(component, view, R.layout.dialog_password_red_packet_result);
  }
}
