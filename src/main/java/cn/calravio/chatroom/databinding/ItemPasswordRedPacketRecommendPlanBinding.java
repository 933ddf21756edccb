/*
 * Gives typed access to two views of the item_password_red_packet_recommend_plan layout: the
 * actualDiamonds TextView and the giftContainer LinearLayout. Callers get an instance from the
 * static inflate or bind methods, which pass the layout id to ViewDataBinding. The concrete
 * subclass ItemPasswordRedPacketRecommendPlanBindingImpl finds the views and hands them to the
 * protected constructor. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemPasswordRedPacketRecommendPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualDiamonds;

  @NonNull
  public final LinearLayout giftContainer;

  /**
   * Only the subclass calls this, passing views in the same order as the parameters; the local
   * field count sizes ViewDataBinding's table of watched observables, and the subclass passes 0.
   */
  protected ItemPasswordRedPacketRecommendPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actualDiamonds, LinearLayout giftContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualDiamonds = actualDiamonds;
    this.giftContainer = giftContainer;
  }

  /**
   * Root supplies layout params for the inflated item; even with attachToRoot true, the returned
   * binding wraps the item view, not root.
   */
  @NonNull
  public static ItemPasswordRedPacketRecommendPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPasswordRedPacketRecommendPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPasswordRedPacketRecommendPlanBinding>inflateInternal(inflater, R.layout.item_password_red_packet_recommend_plan, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater drops the layout_ attributes on the item's root element, so the
   * caller sets layout params when adding it.
   */
  @NonNull
  public static ItemPasswordRedPacketRecommendPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPasswordRedPacketRecommendPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPasswordRedPacketRecommendPlanBinding>inflateInternal(inflater, R.layout.item_password_red_packet_recommend_plan, null, false, component);
  }

  /**
   * The view must already show this layout; the layout id picks which binding type is built before
   * the cast to this type.
   */
  public static ItemPasswordRedPacketRecommendPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPasswordRedPacketRecommendPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPasswordRedPacketRecommendPlanBinding)bind(component, view, R.layout.item_password_red_packet_recommend_plan);
  }
}
