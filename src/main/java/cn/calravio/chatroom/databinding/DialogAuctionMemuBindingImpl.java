/*
 * Concrete binding for dialog_auction_memu: it finds the sixteen views with ids and the
 * ConstraintLayout root in one pass, hands them to the parent constructor, and tracks pending work
 * with one dirty flag. Since the layout has no variables, executeBindings only clears that flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogAuctionMemuBindingImpl extends DialogAuctionMemuBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen ids take slots 1 to 16 and the root takes slot 0, which is why mapBindings is asked
    // for 17 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.btnOk, 3);
    sViewsWithIds.put(R.id.yaoqiu, 4);
    sViewsWithIds.put(R.id.yaoqiutext, 5);
    sViewsWithIds.put(R.id.yaoqiudi, 6);
    sViewsWithIds.put(R.id.paimingtext, 7);
    sViewsWithIds.put(R.id.shichangtext, 8);
    sViewsWithIds.put(R.id.btnpaipin, 9);
    sViewsWithIds.put(R.id.btnshichang, 10);
    sViewsWithIds.put(R.id.dijia, 11);
    sViewsWithIds.put(R.id.dijiadi, 12);
    sViewsWithIds.put(R.id.dijiatext, 13);
    sViewsWithIds.put(R.id.jiajiatext, 14);
    sViewsWithIds.put(R.id.btndijia, 15);
    sViewsWithIds.put(R.id.btnjiajia, 16);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public DialogAuctionMemuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public DialogAuctionMemuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields are filled by id, not by name: btndijia and btnjiajia become lowPriceButton and
    // raisePriceButton, btnpaipin becomes rankButton while paimingtext becomes rankText, and
    // yaoqiu, yaoqiudi and yaoqiutext fill requirementLayout, requirementBackground and
    // requirementText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[15]
        , (android.widget.Button) bindings[16]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // A cast failure here means the root element of the layout is no longer a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks one pending bit; the flag held all bits set from its initializer until now, and
        // executeBindings sets it back to 0.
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
    // Accepts any variable id, stores nothing, and returns true.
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
