/*
 * Creates the binding for dialog_room_invite_use_info by collecting its views into a ten-slot
 * array in one pass over the tree. The views are then passed, cast to their types, to the parent
 * constructor. The root ConstraintLayout stays in slot 0 and is kept in rootLayout. The dirty flag
 * is set when the binding is created or invalidated, and executeBindings clears it without doing
 * anything else.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomInviteUseInfoBindingImpl extends DialogRoomInviteUseInfoBinding  {

  /**
   * No included layouts are mapped.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives the ids slots 1 to 9, with slot 0 left for the root. The id invite_text is the one that
   * feeds the field inviteText.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.userInfoLayout, 1);
    sViewsWithIds.put(R.id.userName, 2);
    sViewsWithIds.put(R.id.userId, 3);
    sViewsWithIds.put(R.id.invite_text, 4);
    sViewsWithIds.put(R.id.btnJujue, 5);
    sViewsWithIds.put(R.id.jujueText, 6);
    sViewsWithIds.put(R.id.btnTongyi, 7);
    sViewsWithIds.put(R.id.userImage, 8);
    sViewsWithIds.put(R.id.headFrameImage, 9);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogRoomInviteUseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 10 slots: 9 ids plus the root. For example, R.id.userImage is slot 8, which is cast to
    // RadiusImageView and passed as userImage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public DialogRoomInviteUseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The layout's top element must be a ConstraintLayout, or this cast throws.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // One dirty bit stays set and the first bind pass is queued.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initializer with the single bit 0x1, under the same lock that
        // executeBindings uses to reset it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True between invalidation and the next executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There is nothing to store, so true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never requests a rebind, because no observable is registered.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags is the whole bind pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
