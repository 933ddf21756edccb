/*
 * Concrete binding for common_danmu_layout: it finds the six views once by id, hands them to the
 * parent constructor, and keeps a dirty flag that tracks whether a rebind is pending. The layout
 * binds no variables, so a rebind only clears the flag and leaves every view as inflated.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.RepeatTextView;

public class CommonDanmuLayoutBindingImpl extends CommonDanmuLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so five ids plus
    // the root give the size 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerTextTop, 1);
    sViewsWithIds.put(R.id.bannerChildRoomLayout, 2);
    sViewsWithIds.put(R.id.enterRoomWebp1, 3);
    sViewsWithIds.put(R.id.bannerText, 4);
    sViewsWithIds.put(R.id.bannerTextBottom, 5);
  }

  public CommonDanmuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CommonDanmuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to fields out of id order: bannerTextTop takes slot 1 and bannerTextBottom slot 5,
    // while bannerChildRoomLayout fills childRoomLayout and enterRoomWebp1 fills enterRoomWebp.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (RepeatTextView) bindings[5]
        , (RepeatTextView) bindings[1]
        , (ImageView) bindings[3]
        );
    // Clears the root's tag once mapBindings has used it, then setRootTag stores this binding on
    // the root so it can be found from the view later.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
