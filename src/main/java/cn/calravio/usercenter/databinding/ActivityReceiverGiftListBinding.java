/*
 * Holds typed references to the views of the activity_receiver_gift_list layout and gives static
 * ways to build that holder, either by inflating the layout or by wrapping an already inflated
 * view. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload, which hands the layout id to
 * ViewDataBinding's inflateInternal or bind. The view fields are final and set once in the
 * constructor, so callers can read them as soon as a factory returns.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityReceiverGiftListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSummary;

  /**
   * The views are assigned by argument position, so the caller must pass them in field order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityReceiverGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmptyView, SmartRefreshLayout refreshLayout, RecyclerView rvGiftList,
      TextView tvDate, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.refreshLayout = refreshLayout;
    this.rvGiftList = rvGiftList;
    this.tvDate = tvDate;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static ActivityReceiverGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiverGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root there is no
    // parent to attach to.
    return ViewDataBinding.<ActivityReceiverGiftListBinding>inflateInternal(inflater, R.layout.activity_receiver_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiverGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiverGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityReceiverGiftListBinding>inflateInternal(inflater, R.layout.activity_receiver_gift_list, null, false, component);
  }

  public static ActivityReceiverGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiverGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating a new one; the layout id tells ViewDataBinding
    // which binding to create for the view.
    return (ActivityReceiverGiftListBinding)bind(component, view, R.layout.activity_receiver_gift_list);
  }
}
