/*
 * Concrete binding for dialog_comm_settings. A static table maps each view id to a slot in an
 * array, mapBindings fills that array in one walk of the view tree, and the constructor casts each
 * slot into the parent's fields. The binding cycle updates no views and keeps a single dirty bit.
 * Construction and invalidateAll set that bit and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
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

public class DialogCommSettingsBindingImpl extends DialogCommSettingsBinding {

  /**
   * Null because no included layouts are mapped.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is kept for the root, so ids start at 1. The 23 entries here plus the root make 24
    // slots, the count passed to mapBindings.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.btnSave, 4);
    sViewsWithIds.put(R.id.settingRoomName, 5);
    sViewsWithIds.put(R.id.inputRoomNane, 6);
    sViewsWithIds.put(R.id.delete, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.textLength, 9);
    sViewsWithIds.put(R.id.settingWelcome, 10);
    sViewsWithIds.put(R.id.inputWelcome, 11);
    sViewsWithIds.put(R.id.lengthSize, 12);
    sViewsWithIds.put(R.id.roomPasswordLayout, 13);
    sViewsWithIds.put(R.id.roomPswTopText, 14);
    sViewsWithIds.put(R.id.roomPswTopTextSubTitle, 15);
    sViewsWithIds.put(R.id.passwordCodeView, 16);
    sViewsWithIds.put(R.id.roomBackgroundLayout, 17);
    sViewsWithIds.put(R.id.bgRoomRecyclerView, 18);
    sViewsWithIds.put(R.id.settingSubject, 19);
    sViewsWithIds.put(R.id.subjectName, 20);
    sViewsWithIds.put(R.id.subjectEt, 21);
    sViewsWithIds.put(R.id.inputSubject, 22);
    sViewsWithIds.put(R.id.lengthSizeSubject, 23);
  }

  /**
   * Root ConstraintLayout, taken from slot 0.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public DialogCommSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 24 must stay one more than the highest slot in sViewsWithIds (23); adding an id with a
    // larger slot without raising it would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  public DialogCommSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot the static table gave that id. For example, R.id.btnBack maps to 2,
    // so bindings[2] is passed as the btnBack ImageView. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[22]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[23]
        , (android.view.View) bindings[8]
        , (cn.calravio.common.view.edittext.VerificationCodeView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.EditText) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag has already been read during mapping and is cleared. setRootTag then stores
    // this binding on the root so later bind lookups return the same object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, because invalidateAll may be called off the thread that runs
    // executeBindings.
    synchronized(this) {
        // Bit 0x1 is the only bit this binding uses.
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
    // Accepts any variable id and reports success without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the dirty bit; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
