/*
 * Concrete binding for the guild-member item. mapBindings collects six id-bearing views and the
 * root ConstraintLayout into a 7-slot array. The six views go to the parent constructor and the
 * root stays here as mboundView0. invalidateAll then schedules a rebind, whose executeBindings
 * only resets the one-bit dirty mask.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemGuildMember2BindingImpl extends ModuleUsercenterItemGuildMember2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgAvatar, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.imgGuildIdentity, 3);
    sViewsWithIds.put(R.id.imgRoomIdentity, 4);
    sViewsWithIds.put(R.id.tvRoomName, 5);
    // Ids are registered in slots 1 to 6, from imgAvatar to btnFocus. Slot 0 is reserved for the
    // root.
    sViewsWithIds.put(R.id.btnFocus, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModuleUsercenterItemGuildMember2BindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 7 slots: the root plus the six registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ModuleUsercenterItemGuildMember2BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot numbers. For example, btnFocus from
    // slot 6 comes first, and tvName from slot 2 comes fifth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the root carried during mapping, and setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The initializer leaves mDirtyFlags as all ones. invalidateAll sets it to 0x1 and requests
    // the first rebind.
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
      // Checked under the lock shared with invalidateAll and executeBindings, so it sees writes
      // made on other threads.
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
    // No local field is registered, since zero is passed to the parent constructor, so this always
    // reports that nothing changed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the mask only. None of the mapped views is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
