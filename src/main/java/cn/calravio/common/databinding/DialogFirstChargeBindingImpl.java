/*
 * Finds the dialog_first_charge views by id and hands them to DialogFirstChargeBinding.
 * mapBindings fills a nine-slot array: slot 0 is the root ConstraintLayout and slots 1 to 8 are
 * the views listed in sViewsWithIds. The layout binds no variables or observed fields, so
 * mDirtyFlags only records whether a rebind is pending, and executeBindings just clears it.
 */
package cn.calravio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public class DialogFirstChargeBindingImpl extends DialogFirstChargeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. These slot numbers must match the indexes
   * cast in the private constructor; for example, ivCloseDialog is slot 8 and arrives as
   * bindings[8].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivChargeBg, 1);
    sViewsWithIds.put(R.id.ivGiftBg, 2);
    sViewsWithIds.put(R.id.iv168yuan, 3);
    sViewsWithIds.put(R.id.iv68yuan, 4);
    sViewsWithIds.put(R.id.iv6yuan, 5);
    sViewsWithIds.put(R.id.ivNowCharge, 6);
    sViewsWithIds.put(R.id.tvCountDown, 7);
    sViewsWithIds.put(R.id.ivCloseDialog, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, so the binding counts as pending even before invalidateAll sets the flag to 1.
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogFirstChargeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 is the slot count: the root plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogFirstChargeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, while indexes follow slot order. For
    // example, iv168yuan is bindings[3] and ivChargeBg is bindings[1].
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7]);
    mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag stores this binding on the root view.
    mboundView0.setTag(null);
    setRootTag(root);
    // invalidate after setting all values
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is written under the same lock that hasPendingBindings and executeBindings use.
      // requestRebind then schedules executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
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
