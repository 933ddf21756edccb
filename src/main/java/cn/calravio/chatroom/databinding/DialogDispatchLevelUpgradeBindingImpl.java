/*
 * Concrete binding for dialog_dispatch_level_upgrade: eleven ids map to slots 1 to 11, the root is
 * slot 0, and mapBindings fills a 12-slot array that the constructor casts into the parent's
 * fields. The dirty bit is set on construction and by invalidateAll, and cleared by
 * executeBindings without writing any view.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogDispatchLevelUpgradeBindingImpl extends DialogDispatchLevelUpgradeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Eleven entries plus root slot 0 give the 12 used at construction.
    sViewsWithIds.put(R.id.glow, 1);
    sViewsWithIds.put(R.id.popupGroup, 2);
    sViewsWithIds.put(R.id.dialogContent, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.levelIcon, 5);
    sViewsWithIds.put(R.id.levelName, 6);
    sViewsWithIds.put(R.id.rewardContent, 7);
    sViewsWithIds.put(R.id.rewardsContainer, 8);
    sViewsWithIds.put(R.id.complete, 9);
    sViewsWithIds.put(R.id.tvIUnderstand_, 10);
    sViewsWithIds.put(R.id.close, 11);
  }

  public DialogDispatchLevelUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is one more than the highest slot, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public DialogDispatchLevelUpgradeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root, is passed as mRootView. That is why this class has no separate root
    // field and why the tag is cleared through mRootView below.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (com.google.android.flexbox.FlexboxLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tag that was read during mapping; setRootTag then ties this binding to the root.
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used.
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
    // Reports success for any variable id without storing it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the dirty bit.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
