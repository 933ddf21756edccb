/*
 * Concrete binding for the grab-order item. mapBindings fills an 8-slot array from the view tree,
 * the seven id-bearing views go to the parent constructor, and slot 0 is kept as the
 * RadiusLinearLayout root. A one-bit dirty mask drives rebinding, but executeBindings only clears
 * it and never writes to the views.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemGrabOrderBindingImpl extends ModuleUsercenterItemGrabOrderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Registration gives img slot 1 through tvOrderStatus slot 7. Slot 0 is left for the root,
    // which mapBindings fills on its own.
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.tvText, 5);
    sViewsWithIds.put(R.id.tvVoice, 6);
    sViewsWithIds.put(R.id.tvOrderStatus, 7);
  }
  // views
  @NonNull
  public final cn.calravio.common.view.radius.widget.RadiusLinearLayout mboundView0;

  public ModuleUsercenterItemGrabOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 8 slots: the root plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ModuleUsercenterItemGrabOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are ordered by the parent's parameters, not by slot. For example, tvContent takes
    // bindings[3] before tvName takes bindings[2], and tvOrderStatus takes bindings[7] ahead of
    // tvText at bindings[5].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // The cast throws ClassCastException if the root of the inflated layout is not a
    // RadiusLinearLayout.
    this.mboundView0 = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
    // Clears the root's mapping tag, and setRootTag then ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x1 and schedules the first rebind.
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
      // Reading under the lock keeps this check consistent with writes made by invalidateAll and
      // executeBindings.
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
    // With zero local fields passed to the parent constructor, nothing observable is registered,
    // and this method reports no change for any id.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the pending state only. No view receives a value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
