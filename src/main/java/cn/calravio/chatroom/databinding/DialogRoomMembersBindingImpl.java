/*
 * Builds the dialog_room_members binding by collecting its views in one mapBindings pass into a
 * fourteen-slot array and passing them, cast, to the parent constructor. The static id table
 * decides each view's slot, and the constructor's argument order decides which field the view
 * lands in, so the two must stay in step. The dirty flag only marks a pending bind pass, since
 * nothing is bound to expressions.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomMembersBindingImpl extends DialogRoomMembersBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Gives the ids slots 1 to 13; the root is slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.outSide, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.topLeftButton, 4);
    sViewsWithIds.put(R.id.topLine, 5);
    sViewsWithIds.put(R.id.searchLayout, 6);
    sViewsWithIds.put(R.id.searchIc, 7);
    sViewsWithIds.put(R.id.inputSearch, 8);
    sViewsWithIds.put(R.id.refreshLayout, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.emptyView, 11);
    sViewsWithIds.put(R.id.emptyImage, 12);
    sViewsWithIds.put(R.id.emptyText, 13);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public DialogRoomMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 14 slots: 13 ids plus the root. For example, R.id.inputSearch is slot 8, which is cast
    // to EditText and passed as inputSearch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public DialogRoomMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.EditText) bindings[8]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    // The layout root must be a LinearLayout for this cast to succeed.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // After construction one dirty bit remains set and a rebind is queued.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // mDirtyFlags is only changed inside synchronized(this), so any reader sees either the set
        // value or the cleared value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a bind pass has not yet run since the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted because there is no variable to hold the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable is watched.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags ends the pending state that hasPendingBindings reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
