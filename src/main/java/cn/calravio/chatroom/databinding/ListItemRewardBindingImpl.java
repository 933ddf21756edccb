/*
 * Concrete binding for list_item_reward that resolves the views once through the id-to-slot table
 * and hands them to the abstract parent. It keeps the ConstraintLayout root as its own field.
 * mDirtyFlags, read and written under the instance lock, is set by invalidateAll in the
 * constructor and cleared by executeBindings, because no variables are bound. No fields are
 * observed, so onFieldChange always returns false.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ListItemRewardBindingImpl extends ListItemRewardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; R.id.rewardBg at 1 becomes rewardBgImage, and R.id.reward at 2 becomes
    // the field reward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rewardBg, 1);
    sViewsWithIds.put(R.id.reward, 2);
    sViewsWithIds.put(R.id.rewardTag, 3);
    sViewsWithIds.put(R.id.rewardNumTag, 4);
    sViewsWithIds.put(R.id.rewardName, 5);
    sViewsWithIds.put(R.id.rewardDiamondNum, 6);
  }

  /**
   * Every bit is set until invalidateAll writes 0x1, and executeBindings later writes 0.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ListItemRewardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots are the root plus the six ids above, enough for the highest index, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ListItemRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[3]
        );
    // Throws ClassCastException during construction if the layout root is not a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Placed after all field assignments, so the requested rebind runs against a fully wired
    // binding.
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
    // There is nothing to bind, so only the flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
