/*
 * Gives typed access to two name labels and two step lines in the item_auction_step_other layout.
 * Static factories either inflate that layout or wrap an existing view. Every path reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.item_auction_step_other, and the concrete
 * binding comes back from there. The overloads without a component pass DataBindingUtil's default
 * component.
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

import cn.calravio.chatroom.R;

public abstract class ItemAuctionStepOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final View viewLineStep1;

  @NonNull
  public final View viewLineStep2;

  /**
   * The parameter order is tvName, tvName2, viewLineStep1, viewLineStep2. The concrete binding
   * passes its slots 1 to 4 in that order.
   */
  protected ItemAuctionStepOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvName2, View viewLineStep1, View viewLineStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.viewLineStep1 = viewLineStep1;
    this.viewLineStep2 = viewLineStep2;
  }

  @NonNull
  public static ItemAuctionStepOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionStepOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters. The new view is also added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemAuctionStepOtherBinding>inflateInternal(inflater, R.layout.item_auction_step_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionStepOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionStepOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root has no layout parameters until a container adds it.
    return ViewDataBinding.<ItemAuctionStepOtherBinding>inflateInternal(inflater, R.layout.item_auction_step_other, null, false, component);
  }

  public static ItemAuctionStepOtherBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionStepOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for this layout id is cast down to this type.
    return (ItemAuctionStepOtherBinding)bind(component, view, R.layout.item_auction_step_other);
  }
}
