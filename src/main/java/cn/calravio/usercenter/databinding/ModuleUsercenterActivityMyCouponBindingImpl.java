/*
 * Binds the coupon list layout. The two-argument constructor collects five views with
 * ViewDataBinding.mapBindings, and the array constructor passes four of them to the parent and
 * keeps the root. No variables are declared, so the dirty-flag methods only set and clear one
 * pending bit.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityMyCouponBindingImpl extends ModuleUsercenterActivityMyCouponBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids start at slot 2 because slot 1 holds smartRefreshLayout, which the layout marks with a
   * binding tag instead of an id entry here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llBack, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.llEmptyView, 4);
  }

  public long mDirtyFlags = -1L;

  public ModuleUsercenterActivityMyCouponBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, the refresh layout at 1 and three id entries at 2 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ModuleUsercenterActivityMyCouponBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast must read the slot registered above, for example llEmptyView was put at 4 and is
    // read from bindings[4].
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The refresh layout carries its own binding marker like the root, so it is cleared the same
    // way.
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    // Sets the pending flag to 1 and requests a rebind; executeBindings later only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
