/*
 * Concrete binding for dialog_auction_chujia: it locates the four views with ids plus the
 * RelativeLayout root once, passes them up, and tracks a pending rebind with a single dirty flag.
 * No variables exist, so executeBindings writes nothing to the views.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogAuctionChujiaBindingImpl extends DialogAuctionChujiaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four ids plus root slot 0 give the array size 5 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnclose, 1);
    sViewsWithIds.put(R.id.head, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.money, 4);
  }
  /**
   * The cast in the constructor throws ClassCastException if the layout's root element becomes a
   * type other than RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mboundView0;

  public DialogAuctionChujiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogAuctionChujiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // moneyText takes slot 4 and nameText slot 3, so the argument order differs from the id order
    // above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the tag mapBindings read on the root, then stores this binding on the root view.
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
