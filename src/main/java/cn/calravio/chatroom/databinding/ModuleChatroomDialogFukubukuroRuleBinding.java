/*
 * Exposes the two ImageViews of R.layout.module_chatroom_dialog_fukubukuro_rule and static
 * factories that inflate that layout or bind an existing view of it. The non-deprecated overloads
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * into ViewDataBinding with the layout id. ModuleChatroomDialogFukubukuroRuleBindingImpl supplies
 * the concrete views.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChatroomDialogFukubukuroRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgClose;

  /**
   * Both fields are final and set only here, so the references stay fixed for the life of the
   * binding; img comes before imgClose, and both are ImageViews, so their order matters.
   */
  protected ModuleChatroomDialogFukubukuroRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgClose = imgClose;
  }

  @NonNull
  public static ModuleChatroomDialogFukubukuroRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, attachToRoot has no effect when root is null.
   */
  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatroomDialogFukubukuroRuleBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatroomDialogFukubukuroRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatroomDialogFukubukuroRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the returned root view itself.
    return ViewDataBinding.<ModuleChatroomDialogFukubukuroRuleBinding>inflateInternal(inflater, R.layout.module_chatroom_dialog_fukubukuro_rule, null, false, component);
  }

  public static ModuleChatroomDialogFukubukuroRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatroomDialogFukubukuroRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the rule layout id so that the library builds a binding of this type for the view
    // before the cast.
    return (ModuleChatroomDialogFukubukuroRuleBinding)bind(component, view, R.layout.module_chatroom_dialog_fukubukuro_rule);
  }
}
