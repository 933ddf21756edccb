/*
 * Provides inflate and bind entry points for the dialog_auction_rule layout, which exposes no
 * views as fields. Callers only get the binding object, and reach its views through the root view.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogAuctionRuleBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout exposes no views as fields.
   */
  protected DialogAuctionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAuctionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_auction_rule, adding it to root only when attachToRoot is true, and
    // casts the result to this type.
    return ViewDataBinding.<DialogAuctionRuleBinding>inflateInternal(inflater, R.layout.dialog_auction_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuctionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with false returns the root view detached; the caller must add it to a
    // container.
    return ViewDataBinding.<DialogAuctionRuleBinding>inflateInternal(inflater, R.layout.dialog_auction_rule, null, false, component);
  }

  public static DialogAuctionRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuctionRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the layout id maps to a different binding.
    return (DialogAuctionRuleBinding)bind(component, view, R.layout.dialog_auction_rule);
  }
}
