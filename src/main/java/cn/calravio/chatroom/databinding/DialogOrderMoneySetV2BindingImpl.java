/*
 * Concrete binding for dialog_order_money_set_v2. A table maps six view ids to slots 1 to 6 of a
 * seven-slot array, the root fills slot 0, and the constructor hands the typed slots to the
 * parent's fields. With no variables and no observed fields, its rebind cycle only sets and clears
 * a dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogOrderMoneySetV2BindingImpl extends DialogOrderMoneySetV2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 6 is looked up by R.id.imgCLose and ends up in the imgClose field.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvCancel, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvDelGuildMember, 3);
    sViewsWithIds.put(R.id.txtMoney, 4);
    sViewsWithIds.put(R.id.txtMoneyAunit, 5);
    sViewsWithIds.put(R.id.imgCLose, 6);
  }

  @NonNull
  public final cn.calravio.common.view.radius.widget.RadiusLinearLayout mboundView0;

  public DialogOrderMoneySetV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is one slot for the root plus one for each of the six ids in the table.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogOrderMoneySetV2BindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
    // Clears the tag that was used to find the root while mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules a rebind.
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

  /**
   * Returns true for any id without storing anything, because this class has no variable fields to
   * set.
   */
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
  /**
   * Any non-zero value makes hasPendingBindings return true; executeBindings resets it to 0.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
