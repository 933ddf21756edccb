/*
 * Builds the concrete binding for dialog_room_gift_his_all by walking the inflated view tree once
 * and handing each found view to the parent constructor. A static table maps each view id to a
 * slot in the array that mapBindings returns. The constructor casts each slot to its view type,
 * and the root is kept separately from slot 0. A dirty flag records whether a bind pass is
 * pending; since nothing is bound to expressions, executeBindings only clears it.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomGiftHisAllBindingImpl extends DialogRoomGiftHisAllBinding  {

  /**
   * Null because no included layouts are mapped.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * take slots 1 to 19 and the array needs 20 entries.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.outSide, 1);
    sViewsWithIds.put(R.id.contentPanel, 2);
    sViewsWithIds.put(R.id.btnClose, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.topLeftButton, 5);
    sViewsWithIds.put(R.id.topLine, 6);
    sViewsWithIds.put(R.id.searchLayout, 7);
    sViewsWithIds.put(R.id.searchIc, 8);
    sViewsWithIds.put(R.id.inputSearch, 9);
    sViewsWithIds.put(R.id.jiantou, 10);
    sViewsWithIds.put(R.id.clicksuaixuan, 11);
    sViewsWithIds.put(R.id.refreshLayout, 12);
    sViewsWithIds.put(R.id.recyclerView, 13);
    sViewsWithIds.put(R.id.emptyView, 14);
    sViewsWithIds.put(R.id.emptyImage, 15);
    sViewsWithIds.put(R.id.emptyText, 16);
    sViewsWithIds.put(R.id.choosebg, 17);
    sViewsWithIds.put(R.id.shuaixuan1, 18);
    sViewsWithIds.put(R.id.shuaixuan2, 19);
  }
  /**
   * Kept apart from the parent's fields because the root has no entry in sViewsWithIds.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * mapBindings fills 20 slots (19 ids plus the root) from the view tree, and the next constructor
   * reads them out. For example, R.id.btnClose maps to 3, so bindings[3] becomes btnClose.
   */
  public DialogRoomGiftHisAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public DialogRoomGiftHisAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is picked by slot number in the parent constructor's parameter order, not in
    // slot order, so the id table and this list must stay in step.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    // Slot 0 is the layout root. If the layout's top element were not a LinearLayout, this cast
    // would throw ClassCastException.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root before setRootTag stores this binding on it, so later lookups on
    // that view can find the binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit set and queues the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value, so after construction only bit 0x1 is set. This
        // happens under the lock that also guards the reads and resets of mDirtyFlags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from invalidateAll until executeBindings resets the flags to 0.
   */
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
   * No variables exist in this binding, so any id is accepted, the value is dropped and true is
   * returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable is registered (the local field count is 0), so no change ever asks for a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so a bind pass only clears the flags, and
   * hasPendingBindings then turns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
