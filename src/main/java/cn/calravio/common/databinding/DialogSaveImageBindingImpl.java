/*
 * Finds the dialog_save_image views by id, passes them to DialogSaveImageBinding, and keeps a
 * dirty flag for a rebind cycle that applies nothing. mapBindings fills a three-slot array: slot 0
 * is the root LinearLayout, slot 1 is tvSave and slot 2 is tvCancel.
 */
package cn.calravio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;
import cn.calravio.common.view.radius.RadiusTextView;

public class DialogSaveImageBindingImpl extends DialogSaveImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers decide which array index each button lands in. Changing one without the
   * matching cast in the private constructor would swap the two buttons.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvSave, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 means pending until invalidateAll sets it to 1, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogSaveImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogSaveImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 is tvCancel and index 1 is tvSave per the id table, which matches the superclass
    // parameter order.
    super(bindingComponent, root, 0, (RadiusTextView) bindings[2], (RadiusTextView) bindings[1]);
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // invalidate after setting all values
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings, which here only clears the flag because the layout binds no
    // expressions.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Always reports no change; the local field count passed to the superclass is 0, so no
   * observable fields are tracked.
   */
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
