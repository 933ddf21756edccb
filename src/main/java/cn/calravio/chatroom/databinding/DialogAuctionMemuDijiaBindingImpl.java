/*
 * Concrete binding for dialog_auction_memu_dijia: it finds eleven views with ids and the
 * FrameLayout root in one tree walk, hands them to the parent, and keeps one dirty flag for
 * pending rebinds. The layout declares no variables, so a rebind clears the flag and touches no
 * view.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogAuctionMemuDijiaBindingImpl extends DialogAuctionMemuDijiaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots alternate panel and text for each number: btnpanel1 is 4, btnpaneltext1 is 5, up to
    // btnpaneltext4 at 11; with root slot 0 that makes the 12 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.btnOk, 3);
    sViewsWithIds.put(R.id.btnpanel1, 4);
    sViewsWithIds.put(R.id.btnpaneltext1, 5);
    sViewsWithIds.put(R.id.btnpanel2, 6);
    sViewsWithIds.put(R.id.btnpaneltext2, 7);
    sViewsWithIds.put(R.id.btnpanel3, 8);
    sViewsWithIds.put(R.id.btnpaneltext3, 9);
    sViewsWithIds.put(R.id.btnpanel4, 10);
    sViewsWithIds.put(R.id.btnpaneltext4, 11);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public DialogAuctionMemuDijiaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public DialogAuctionMemuDijiaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The even slots 4, 6, 8, 10 go to panelLayout1 to panelLayout4 and the odd slots 5, 7, 9, 11
    // to panelText1 to panelText4; btnCancel here is cast to ImageView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops the root tag read by mapBindings, then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // True from construction or invalidateAll until executeBindings resets the flag to 0; there
      // are no child bindings to ask.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
