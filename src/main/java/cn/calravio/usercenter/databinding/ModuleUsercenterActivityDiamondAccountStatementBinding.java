/*
 * Holds typed references to nine views of the diamond account statement screen, among them a
 * RecyclerView, a SmartRefreshLayout and a RadiusLinearLayout, and exposes static factories that
 * inflate that layout or bind an existing tree to it. bindView and inflateView take
 * DataBindingUtil's default component and forward to the component-taking variants. Those variants
 * call ViewDataBinding's bind or inflateInternal with this layout's resource and cast the result.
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

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivityDiamondAccountStatementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RadiusLinearLayout dateLayout;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView diamondsDetailTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fields are assigned in parameter order, and the subclass supplies the views by slot position.
   * That parameter order is therefore the contract between the two classes.
   */
  public ModuleUsercenterActivityDiamondAccountStatementBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout backLayout, RadiusLinearLayout dateLayout,
      LinearLayout emptyViewLayout, LinearLayout titleLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView dateTextView, TextView diamondsDetailTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.dateLayout = dateLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.dateTextView = dateTextView;
    this.diamondsDetailTextView = diamondsDetailTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Reuses a view tree that is already inflated instead of creating one; the returned binding
   * refers to the views of that tree.
   */
  public static ModuleUsercenterActivityDiamondAccountStatementBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityDiamondAccountStatementBinding bindWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDiamondAccountStatementBinding)bind(bindingComponent, view, R.layout.module_usercenter_activity_diamond_account_statement);
  }

  @NonNull
  public static ModuleUsercenterActivityDiamondAccountStatementBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container, and the caller must add the view itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityDiamondAccountStatementBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflateWithParent(inflater, list, false) becomes inflateInternal(inflater,
    // layout, list, false, default component): list only shapes the layout parameters, and the
    // caller still adds the root.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityDiamondAccountStatementBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDiamondAccountStatementBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_diamond_account_statement, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityDiamondAccountStatementBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityDiamondAccountStatementBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_diamond_account_statement, null, false, bindingComponent);
  }
}
