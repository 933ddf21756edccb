/*
 * Binds the identity authentication layout. The two-argument constructor collects the layout's
 * eight views into an array with ViewDataBinding.mapBindings, and the array constructor passes
 * them to the parent by slot. No variables or expressions are declared, so the dirty-flag methods
 * only set and clear a single pending bit, and executeBindings writes nothing to any view.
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

public class ModuleUsercenterActivityIdentityAuthenticationBindingImpl extends ModuleUsercenterActivityIdentityAuthenticationBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the seven
   * ids fill slots 1 to 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llBack, 1);
    sViewsWithIds.put(R.id.tvRealNameInComplete, 2);
    sViewsWithIds.put(R.id.tvRealNameComplete, 3);
    sViewsWithIds.put(R.id.imgArrowId, 4);
    sViewsWithIds.put(R.id.tvJoinGuildStatus, 5);
    sViewsWithIds.put(R.id.tvJoinGuildComplete, 6);
    sViewsWithIds.put(R.id.imgArrowGuild, 7);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and
   * executeBindings sets it to 0, after which hasPendingBindings reports false.
   */
  public long mDirtyFlags = -1L;

  public ModuleUsercenterActivityIdentityAuthenticationBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 8 covers the root in slot 0 plus the seven id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ModuleUsercenterActivityIdentityAuthenticationBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot read here must match the id registered above, for example imgArrowGuild was put at
    // 7 and is read from bindings[7].
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[1], (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[6], (android.widget.TextView) bindings[5], (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[3], (android.widget.TextView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the binding marker the layout left on the root so that setRootTag can attach this
    // binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the base class rather than running it on this call.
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
