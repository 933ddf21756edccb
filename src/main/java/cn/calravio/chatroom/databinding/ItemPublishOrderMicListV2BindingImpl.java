/*
 * Concrete binding for item_publish_order_mic_list_v2 that finds the views by id once, hands them
 * to the abstract parent, and then runs the dirty-flag cycle with nothing to bind. The constructor
 * marks the binding dirty through invalidateAll, which requests a rebind. executeBindings later
 * clears the flag, and after that hasPendingBindings reports false. No variables or observable
 * fields are declared, so the local field count passed up is 0 and onFieldChange always returns
 * false.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public class ItemPublishOrderMicListV2BindingImpl extends ItemPublishOrderMicListV2Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills, with slot 0 kept for the
    // root; R.id.tvId at 1 ends up as idText and R.id.imgGender at 4 as genderImage.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvId, 1);
    sViewsWithIds.put(R.id.imgAvatar, 2);
    sViewsWithIds.put(R.id.tvNickName, 3);
    sViewsWithIds.put(R.id.imgGender, 4);
    sViewsWithIds.put(R.id.tvHelpHolderMic, 5);
    sViewsWithIds.put(R.id.tvAgreeHolderMic, 6);
    sViewsWithIds.put(R.id.tvRejectHolderMic, 7);
  }

  /**
   * Starts with every bit set, is reset to 0x1 by invalidateAll in the constructor, and means a
   * rebind is pending while it is nonzero; every read and write happens under the instance lock.
   */
  public long mDirtyFlags = -1L;

  public ItemPublishOrderMicListV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 8 is the root slot plus the seven ids registered above; it must cover the highest index
    // in sViewsWithIds, here 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemPublishOrderMicListV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root LinearLayout, which is passed on as rootLayout; the other casts follow
    // the parent constructor's parameter order, not the index order.
    super(bindingComponent, root, 0
        , (RadiusImageView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    // The root's own tag is cleared, and then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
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
    // There are no expressions to evaluate, so running the bindings only clears the dirty flags
    // and hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
