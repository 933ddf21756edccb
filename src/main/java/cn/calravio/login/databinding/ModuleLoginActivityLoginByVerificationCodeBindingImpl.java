/*
 * Concrete binding for the verification-code layout. It locates its five views by id and passes
 * them to the abstract parent. It runs the rebind cycle with a single dirty bit that never drives
 * a view update, because executeBindings only clears it.
 */
package cn.calravio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.calravio.login.R;

public class ModuleLoginActivityLoginByVerificationCodeBindingImpl extends ModuleLoginActivityLoginByVerificationCodeBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
   * four ids plus the root give the size 5 passed below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llBack, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.verificationCodeView, 3);
    sViewsWithIds.put(R.id.txtGetVerificationAgain, 4);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1; zero means
   * nothing is pending.
   */
  public long mDirtyFlags = -1;

  public ModuleLoginActivityLoginByVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ModuleLoginActivityLoginByVerificationCodeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 4
    // (txtGetVerificationAgain) is passed before slot 3 (verificationCodeView).
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (cn.calravio.common.view.vciv.VerificationCodeInputView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, so later lookups from that view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the flag set just above.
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
      // There are no variable fields here, so nothing is stored and every id is reported as
      // handled.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the dirty flag, after which hasPendingBindings returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


}
