/*
 * Concrete binding for the gift-manage item. It finds four views by id plus the root
 * ConstraintLayout, passes the four to the parent constructor and keeps the root itself.
 * Construction ends with invalidateAll, which schedules a rebind. That rebind only resets the
 * dirty mask, because executeBindings updates no view.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemGiftManageBindingImpl extends ModuleUsercenterItemGiftManageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgGift, 1);
    // The layout ids are spelled tvGfitName and tvGfitPath. Their views land at slots 2 and 3 and
    // are handed on as tvGiftName and tvGiftPath.
    sViewsWithIds.put(R.id.tvGfitName, 2);
    sViewsWithIds.put(R.id.tvGfitPath, 3);
    sViewsWithIds.put(R.id.btnFocus, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModuleUsercenterItemGiftManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 5 slots: slot 0 for the root plus the four ids registered above, numbered 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ModuleUsercenterItemGiftManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order. For example, btnFocus
    // is slot 4 yet comes first, and imgGift is slot 1 yet comes second.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag the root carried during mapping, and setRootTag then stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags holds all ones from its initializer at this point. The call below sets it to 0x1
    // and requests a rebind.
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
      // Checks the flag inside the lock that invalidateAll and executeBindings also use, so the
      // check sees their writes.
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
      // Only resets the mask. No view state changes here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
