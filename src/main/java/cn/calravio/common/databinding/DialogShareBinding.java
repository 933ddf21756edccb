/*
 * Holds the seven views of the dialog_share layout and provides static factories to inflate or
 * bind it. The views are the close image, the title, the root RelativeLayout and four LinearLayout
 * rows. Overloads lacking a component supply DataBindingUtil's default component and defer to the
 * deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.dialog_share and cast the result.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShareClose;

  @NonNull
  public final LinearLayout llShareCopyLink;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWeChat;

  @NonNull
  public final LinearLayout llShareWeChatZone;

  /**
   * This is the layout's root view. The subclass fills it from bindings[0], the root slot, rather
   * than from an id in its table.
   */
  @NonNull
  public final RelativeLayout rkShareLayout;

  @NonNull
  public final TextView tvShareTitlte;

  /**
   * Four parameters share the type LinearLayout, in the order copy link, qq, we chat, we chat
   * zone. A swap among them would still compile.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShareClose, LinearLayout llShareCopyLink, LinearLayout llShareQq,
      LinearLayout llShareWeChat, LinearLayout llShareWeChatZone, RelativeLayout rkShareLayout,
      TextView tvShareTitlte) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareClose = ivShareClose;
    this.llShareCopyLink = llShareCopyLink;
    this.llShareQq = llShareQq;
    this.llShareWeChat = llShareWeChat;
    this.llShareWeChatZone = llShareWeChatZone;
    this.rkShareLayout = rkShareLayout;
    this.tvShareTitlte = tvShareTitlte;
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_share yields this binding type, so the cast relies on that.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogShareBinding)inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, for the caller to add.
    return (DialogShareBinding)inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }
}
