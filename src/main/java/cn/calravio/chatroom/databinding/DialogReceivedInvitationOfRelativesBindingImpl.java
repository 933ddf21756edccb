/*
 * Builds the relatives-invitation dialog's binding from its inflated root. The static id table
 * tells mapBindings where each of the seven named views goes, and slot 0 holds the RelativeLayout
 * root. The constructor casts the slots into the parent's fields, keeps the root in mboundView0,
 * tags the root and marks the binding dirty. No variables or expressions exist, so a rebind does
 * nothing beyond clearing mDirtyFlags.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogReceivedInvitationOfRelativesBindingImpl extends DialogReceivedInvitationOfRelativesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids fill slots 1 to 7 and slot 0 is the root, so mapBindings is asked for 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clRelation, 1);
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.tvRelativesTitle, 3);
    sViewsWithIds.put(R.id.ivGiftLogo, 4);
    sViewsWithIds.put(R.id.tvRelativesDesc, 5);
    sViewsWithIds.put(R.id.ivRefuse, 6);
    sViewsWithIds.put(R.id.ivAccept, 7);
  }
  // Pending rebind flags; -1 marks everything dirty
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public DialogReceivedInvitationOfRelativesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DialogReceivedInvitationOfRelativesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reads follow the parent's field order: 1 clRelation, 2 iv, 7 ivAccept, 4 ivGiftLogo, 6
    // ivRefuse, 5 tvRelativesDesc, 3 tvRelativesTitle. A class that does not fit its cast throws
    // ClassCastException here.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    // The parent has no field for the root, so it is kept here with its own type.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the inflation tag on the root, and setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the binding dirty and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings only asks whether the value is nonzero, so one bit is sufficient.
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
      // Nothing is bound by variable, so the argument goes unused and every id returns true.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the rebind consists only of clearing the pending flag.
      mDirtyFlags = 0;
    }
  }
}
