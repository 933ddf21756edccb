/*
 * Concrete splash binding. It finds the root and the image by id, passes both to the parent, and
 * runs the rebind cycle on a single dirty bit. executeBindings only clears that bit.
 */
package cn.calravio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.calravio.login.R;

public class ModuleLoginActivitySplashBindingImpl extends ModuleLoginActivitySplashBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * One id in slot 1 plus the root in slot 0 gives the array size 2 used below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.splashSlogo, 1);
  }

  /**
   * All bits set until the constructor's invalidateAll writes 0x1.
   */
  public long mDirtyFlags = -1;

  public ModuleLoginActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ModuleLoginActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the root's plain tag before setRootTag attaches this binding to that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the flag just set.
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
      // There are no variable fields to set, so any id is reported as handled.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the dirty flag, since no views depend on any bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


}
