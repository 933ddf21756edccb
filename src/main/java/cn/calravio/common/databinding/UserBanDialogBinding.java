/*
 * Gives typed access to the four TextViews of the user_ban_dialog layout: title, content, btnClose
 * and tvChatCsoutmService. It also provides static factories that inflate that layout or attach to
 * a view already built from it. The concrete subclass locates the views and passes them to the
 * constructor, which stores them in final fields. Overloads without a component delegate to the
 * ones that take DataBindingUtil's default component. Those in turn call
 * ViewDataBinding.inflateInternal or bind with R.layout.user_ban_dialog.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class UserBanDialogBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, like the other three view fields.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChatCsoutmService;

  /**
   * Parameters arrive in alphabetical field order, which differs from the order the subclass
   * numbers the views in.
   */
  public UserBanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, TextView content, TextView title, TextView tvChatCsoutmService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.content = content;
    this.title = title;
    this.tvChatCsoutmService = tvChatCsoutmService;
  }

  @NonNull
  public static UserBanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the dialog view is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<UserBanDialogBinding>inflateInternal(inflater, R.layout.user_ban_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserBanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<UserBanDialogBinding>inflateInternal(inflater, R.layout.user_ban_dialog, null, false, component);
  }

  public static UserBanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from user_ban_dialog, since the result is cast straight to this
    // binding type.
    return (UserBanDialogBinding)bind(component, view, R.layout.user_ban_dialog);
  }
}
