/*
 * Completes the gift binding. mapBindings walks the inflated tree and collects the root plus
 * seventeen id-bearing views into an 18-slot array, and the constructor casts each slot to the
 * type the parent expects. It also exposes the root LinearLayout as rootLayout. No variables or
 * expressions are bound, so the dirty-flag word only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.bralazo.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public class ChatFragmentGiftBindingImpl extends ChatFragmentGiftBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The number after each id is its slot in the bindings array. Slot 0 is reserved for the root,
    // which is why mapBindings is sized 17 + 1 = 18.
    sViewsWithIds.put(R.id.llGift, 1);
    sViewsWithIds.put(R.id.listLayout, 2);
    sViewsWithIds.put(R.id.recyclerViewGift, 3);
    sViewsWithIds.put(R.id.circleIndicator, 4);
    sViewsWithIds.put(R.id.emptyView, 5);
    sViewsWithIds.put(R.id.emptyImage, 6);
    sViewsWithIds.put(R.id.emptyText, 7);
    sViewsWithIds.put(R.id.bottomLayout, 8);
    sViewsWithIds.put(R.id.imgDiamonds, 9);
    sViewsWithIds.put(R.id.tvDiamonds, 10);
    sViewsWithIds.put(R.id.tvDiamondsRight, 11);
    sViewsWithIds.put(R.id.llGZZSCount, 12);
    sViewsWithIds.put(R.id.tvGZZSCount, 13);
    sViewsWithIds.put(R.id.leftLayout, 14);
    sViewsWithIds.put(R.id.tvGiftNum, 15);
    sViewsWithIds.put(R.id.btnSendGift, 16);
    sViewsWithIds.put(R.id.giftCombines, 17);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ChatFragmentGiftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public ChatFragmentGiftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow slot numbers, not layout order: bottomLayout comes from slot 8 and btnSendGift
    // from slot 16. A wrong slot here would fail the cast, or hand a same-typed but different view
    // to the field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (cn.calravio.common.view.PageIndicatorView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        );
    // Slot 0 holds the layout's root, cast here to LinearLayout.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Runs at the end of the constructor, after the field initializer, so it replaces the
      // all-ones starting value. requestRebind then asks the framework for a rebind.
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
