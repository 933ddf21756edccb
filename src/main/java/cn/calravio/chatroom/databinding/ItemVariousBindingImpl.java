/*
 * Concrete binding for item_various that looks up the views once by id and feeds them to the
 * abstract parent's constructor. It also keeps its own rootLayout field for the ConstraintLayout
 * root. The only state is mDirtyFlags: the constructor sets it through invalidateAll, which
 * requests a rebind, and executeBindings clears it, because the layout binds no variables. No
 * fields are observed, so onFieldChange always returns false.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public class ItemVariousBindingImpl extends ItemVariousBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id is mapped to a slot in the bindings array, with slot 0 kept for the root; for
    // example R.id.cover goes to 3 and is cast to RadiusImageView as coverImage, and
    // R.id.giftValue goes to 11 as giftValueText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rank, 1);
    sViewsWithIds.put(R.id.rankText, 2);
    sViewsWithIds.put(R.id.cover, 3);
    sViewsWithIds.put(R.id.coverTip, 4);
    sViewsWithIds.put(R.id.name, 5);
    sViewsWithIds.put(R.id.identityLabel, 6);
    sViewsWithIds.put(R.id.wealthLevelLabel, 7);
    sViewsWithIds.put(R.id.charmLevelLabel, 8);
    sViewsWithIds.put(R.id.roomVIPCardLabel, 9);
    sViewsWithIds.put(R.id.desc, 10);
    sViewsWithIds.put(R.id.giftValue, 11);
  }

  /**
   * Every bit is set at first; invalidateAll sets it to 0x1 and executeBindings to 0, and it is
   * read and written only under the instance lock.
   */
  public long mDirtyFlags = -1L;

  /**
   * The root exposed as a ConstraintLayout, taken from slot 0; the abstract parent has no field
   * for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemVariousBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots are the root plus the eleven ids above, enough for the highest index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ItemVariousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (RadiusImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[7]
        );
    // If the layout's root were not a ConstraintLayout, this cast would throw ClassCastException
    // while the binding is being built.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the dirty flag is set and a rebind requested only after every field has been
    // assigned.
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
    // Nothing is bound, so this only clears the flags, and hasPendingBindings returns false from
    // then on.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
