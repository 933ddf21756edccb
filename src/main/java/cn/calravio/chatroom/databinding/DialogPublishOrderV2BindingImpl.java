/*
 * Builds the v2 publish-order dialog's binding from an inflated root. Its static table maps
 * fifteen view ids to array slots 1 through 15. mapBindings fills a 16-slot array with those views
 * plus the root in slot 0. The constructor then casts each entry and hands it to the matching
 * parent field. No variables or expressions are bound, so invalidateAll only raises mDirtyFlags
 * and requests a rebind, and executeBindings only lowers it again.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogPublishOrderV2BindingImpl extends DialogPublishOrderV2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is absent because it holds the root. The highest id slot, 15, plus that root slot
    // gives the count of 16 handed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llRequirementTopLayout, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvDelGuildMember, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.llSelectCategory, 6);
    sViewsWithIds.put(R.id.rRlCategory, 7);
    sViewsWithIds.put(R.id.tvCategory, 8);
    sViewsWithIds.put(R.id.rRlTier, 9);
    sViewsWithIds.put(R.id.tvTier, 10);
    sViewsWithIds.put(R.id.llGender, 11);
    sViewsWithIds.put(R.id.rRlGender, 12);
    // The id spelled tvGneder fills slot 13, which the constructor passes to the parent's tvGender
    // field.
    sViewsWithIds.put(R.id.tvGneder, 13);
    sViewsWithIds.put(R.id.tvDemandTitle, 14);
    sViewsWithIds.put(R.id.editDemandMark, 15);
  }
  // Pending rebind flags; -1 marks everything dirty
  public long mDirtyFlags = -1L;

  public DialogPublishOrderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public DialogPublishOrderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's field order, so they jump around: 15 editDemandMark, 5 line,
    // 11 llGender, 0 rootLayout, 13 tvGender. Any cast that disagrees with the view's actual class
    // throws ClassCastException during construction.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[15]
      , (android.view.View) bindings[5]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[6]
      , (cn.calravio.common.view.radius.widget.RadiusRelativeLayout) bindings[7]
      , (cn.calravio.common.view.radius.widget.RadiusRelativeLayout) bindings[12]
      , (cn.calravio.common.view.radius.widget.RadiusRelativeLayout) bindings[9]
      , (cn.calravio.common.view.radius.RadiusConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[10]
      );
    // There is no mboundView0 here; the root is the parent's rootLayout, so its tag is cleared
    // through that field before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first executeBindings is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings tests for any nonzero value, so a single bit serves as the whole
        // flag.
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
      // Nothing is declared to bind, so the value is not used and any id yields true.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // A rebind has no views to update. Clearing the flag is all it does, after which
      // hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
}
