/*
 * Provides typed fields for the four text views and the inner ConstraintLayout of the
 * popup_user_ban_dialog layout. The inflate overloads all end in inflateInternal with this
 * layout's resource id and substitute the default binding component when none is passed. bind
 * wraps a view already inflated from that layout. The concrete subclass finds the views and hands
 * them over once through the constructor.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.login.R;

public abstract class PopupUserBanDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView content;

  /**
   * popupLayout is an inner ConstraintLayout, distinct from the root view that the base class
   * holds.
   */
  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChatCsoutmService;

  /**
   * The arguments come in field order, which the subclass follows when it casts its slots.
   */
  public PopupUserBanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, TextView content, ConstraintLayout popupLayout, TextView title,
      TextView tvChatCsoutmService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.content = content;
    this.popupLayout = popupLayout;
    this.title = title;
    this.tvChatCsoutmService = tvChatCsoutmService;
  }

  @NonNull
  public static PopupUserBanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupUserBanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupUserBanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupUserBanDialogBinding>inflateInternal(inflater, R.layout.popup_user_ban_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupUserBanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupUserBanDialogBinding>inflateInternal(inflater, R.layout.popup_user_ban_dialog, null, false, component);
  }

  public static PopupUserBanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUserBanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout's binding, because the layout id picks
    // the binding class.
    return (PopupUserBanDialogBinding)bind(component, view, R.layout.popup_user_ban_dialog);
  }
}
