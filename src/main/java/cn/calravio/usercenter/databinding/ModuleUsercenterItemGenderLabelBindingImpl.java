/*
 * Concrete binding for the gender label layout. It maps the inflated hierarchy into an array,
 * hands the TextView at index 1 to the parent constructor and keeps the root LinearLayout at index
 * 0 as mboundView0. Its rebind cycle only sets and clears a one-bit dirty mask, and
 * executeBindings writes nothing to any view.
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

public class ModuleUsercenterItemGenderLabelBindingImpl extends ModuleUsercenterItemGenderLabelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvLabel's id maps to slot 1 because slot 0 holds the root. That is why mapBindings below
    // asks for 2 slots.
    sViewsWithIds.put(R.id.tvLabel, 1);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ModuleUsercenterItemGenderLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the hierarchy under root and fills a 2-element array, placing each view at
    // the index registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ModuleUsercenterItemGenderLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag once mapping is done, and setRootTag then records this binding on
    // the root view so it can be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones by this point. invalidateAll
    // narrows it to 0x1 and schedules a rebind.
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
      // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings write under,
      // so a change made on another thread is seen here.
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
      // No view is touched here. Clearing the mask makes hasPendingBindings report false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
