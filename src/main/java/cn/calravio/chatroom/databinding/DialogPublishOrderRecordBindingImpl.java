/*
 * Builds the publish-order record dialog's binding from an inflated root view. The static id table
 * tells mapBindings which array slot each named child goes into. The constructor casts those slots
 * into the parent's typed fields and keeps the root RadiusLinearLayout in mboundView0. The layout
 * declares no variables or expressions, so the only mutable field declared here is mDirtyFlags:
 * invalidateAll sets it and executeBindings clears it, with no view updates in between.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogPublishOrderRecordBindingImpl extends DialogPublishOrderRecordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No entry targets slot 0, which holds the root. The ids take slots 1 to 4, which is why the
    // array passed to mapBindings has 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.imgClose, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }
  // Pending rebind flags; -1 marks everything dirty
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final cn.calravio.common.view.radius.widget.RadiusLinearLayout mboundView0;

  public DialogPublishOrderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogPublishOrderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's field order, not table order: 3 imgClose, 1 tabLayout, 2
    // tvName, 4 viewPager. A cast that does not match the view's real class throws
    // ClassCastException here.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (cn.calravio.common.view.tablayout.SlidingTabLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[4]
      );
    this.mboundView0 = (cn.calravio.common.view.radius.widget.RadiusLinearLayout) bindings[0];
    // Drops the tag the inflated root carried; setRootTag then tags the root with this binding so
    // it can be retrieved from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding as dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings treats any nonzero value as pending, so a single bit is enough in
        // place of the field's starting -1.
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
      // The layout has no variables, so the value is unused and true comes back for any id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a rebind only resets the flag and leaves the views
      // untouched.
      mDirtyFlags = 0;
    }
  }
}
