/*
 * Connects the friend-list fragment's view tree to the abstract binding's nineteen fields and
 * keeps the dirty flag the framework checks. The public constructor has mapBindings gather views
 * into a twenty-slot array. The array constructor then hands each slot to the superclass in
 * parameter order, clears matching tags on the root and refresh layout, and marks the binding
 * dirty. No variables or observed fields exist, so a rebind merely resets the flag.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.SlideRecyclerView;

import com.bralazo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModuleChatFragmentFriendListBindingImpl extends ModuleChatFragmentFriendListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 2 to 19 by view id. Slot 0 is the root, and slot 1 is refreshLayout, which is
   * absent here and found by its tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.friendScrollView, 2);
    sViewsWithIds.put(R.id.friendContent, 3);
    sViewsWithIds.put(R.id.llSearchInput, 4);
    sViewsWithIds.put(R.id.searchInput, 5);
    sViewsWithIds.put(R.id.imgClose, 6);
    sViewsWithIds.put(R.id.requestEntry, 7);
    sViewsWithIds.put(R.id.requestIcon, 8);
    sViewsWithIds.put(R.id.requestTitle, 9);
    sViewsWithIds.put(R.id.requestHint, 10);
    sViewsWithIds.put(R.id.requestCount, 11);
    sViewsWithIds.put(R.id.friendCount, 12);
    sViewsWithIds.put(R.id.officialEntry, 13);
    sViewsWithIds.put(R.id.officialIcon, 14);
    sViewsWithIds.put(R.id.officialTitle, 15);
    sViewsWithIds.put(R.id.officialPreview, 16);
    sViewsWithIds.put(R.id.officialUnread, 17);
    sViewsWithIds.put(R.id.friendRecycler, 18);
    sViewsWithIds.put(R.id.emptyView, 19);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ModuleChatFragmentFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 covers slots 0 to 19. A smaller count would leave the highest mapped slots, such as
    // emptyView at 19, with no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public ModuleChatFragmentFriendListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and argument order differ. The first argument, emptyView, is slot 19, and
    // refreshLayout is slot 1 in thirteenth position. A misplaced index here would only fail when
    // the cast runs.
    super(bindingComponent, root, 0
        , (TextView) bindings[19]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[12]
        , (SlideRecyclerView) bindings[18]
        , (NestedScrollView) bindings[2]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[13]
        , (ImageView) bindings[14]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (SmartRefreshLayout) bindings[1]
        , (TextView) bindings[11]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[10]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (EditText) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that let mapBindings match the root and the refresh layout, then setRootTag
    // records this binding on the root.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so the value is 0x1 rather than a wider mask.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
      // concurrent reset is not half-seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId without storing anything.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no expression feeds these views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
