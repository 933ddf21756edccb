/*
 * Gives typed access to the three views of the waiting-for-review fragment layout: the empty-state
 * container, the list and the pull-to-refresh wrapper. The static factories either inflate that
 * layout or attach to an existing view. Overloads without a component supply DataBindingUtil's
 * default and forward to the deprecated ones, which pass the layout id to ViewDataBinding. The
 * constructor keeps whatever views its subclass resolved.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers work through this abstract type, and the subclass supplies the rebind behaviour.
 */
public abstract class ModuleUsercenterFragmentWaitingForReviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The three views are positional arguments, and the subclass passes them as bindings 3, 2 and 1.
   */
  public ModuleUsercenterFragmentWaitingForReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmptyView, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ModuleUsercenterFragmentWaitingForReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterFragmentWaitingForReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, and the returned binding's root is
    // still this layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterFragmentWaitingForReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both fixed to
    // module_usercenter_fragment_waiting_for_review.
    return ViewDataBinding.<ModuleUsercenterFragmentWaitingForReviewBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_waiting_for_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterFragmentWaitingForReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to passing a null parent and false.
    return ViewDataBinding.<ModuleUsercenterFragmentWaitingForReviewBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_waiting_for_review, null, false, component);
  }

  public static ModuleUsercenterFragmentWaitingForReviewBinding bind(@NonNull View view) {
    // Reuses a view that is already inflated and does not inflate a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentWaitingForReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ModuleUsercenterFragmentWaitingForReviewBinding)bind(component, view, R.layout.module_usercenter_fragment_waiting_for_review);
  }
}
