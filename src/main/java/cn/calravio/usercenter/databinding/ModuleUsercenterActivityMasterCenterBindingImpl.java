/*
 * Binds the master center screen layout. The two-argument constructor collects 25 views into an
 * array with ViewDataBinding.mapBindings, and the array constructor passes the 24 id-mapped views
 * to the parent and keeps the root as rootLayout. No variables are declared, so there are no
 * expressions to evaluate. The dirty-flag methods only track one pending bit: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityMasterCenterBindingImpl extends ModuleUsercenterActivityMasterCenterBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps 24 view ids to slots 1 to 24; slot 0 stays for the root ConstraintLayout, which needs no
   * id entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rlTitleBar, 1);
    sViewsWithIds.put(R.id.llBack, 2);
    sViewsWithIds.put(R.id.clMasterCenterInfo, 3);
    sViewsWithIds.put(R.id.rivMasterHeader, 4);
    sViewsWithIds.put(R.id.clNameInfo, 5);
    sViewsWithIds.put(R.id.tvMasterName, 6);
    sViewsWithIds.put(R.id.tvMasterLevel, 7);
    sViewsWithIds.put(R.id.tvMasterUid, 8);
    sViewsWithIds.put(R.id.tvMasterLine, 9);
    sViewsWithIds.put(R.id.tvMastersScoreTitle, 10);
    sViewsWithIds.put(R.id.tvMastersScore, 11);
    sViewsWithIds.put(R.id.tvMastersScoreDetail, 12);
    sViewsWithIds.put(R.id.rclMasterSecond, 13);
    sViewsWithIds.put(R.id.svgaStartBusiness, 14);
    sViewsWithIds.put(R.id.tvMasterSkill, 15);
    sViewsWithIds.put(R.id.tvMasterSkillCount, 16);
    sViewsWithIds.put(R.id.rclNoSkill, 17);
    sViewsWithIds.put(R.id.tvNoSkillTips, 18);
    sViewsWithIds.put(R.id.tvSkillApplication, 19);
    sViewsWithIds.put(R.id.skillBanner, 20);
    sViewsWithIds.put(R.id.llBottomItem, 21);
    sViewsWithIds.put(R.id.llMasterRecords, 22);
    sViewsWithIds.put(R.id.llMasterHello, 23);
    sViewsWithIds.put(R.id.llMasterHelp, 24);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 1, and executeBindings
   * resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public ModuleUsercenterActivityMasterCenterBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots are the root in slot 0 plus the 24 id entries above; a new id in the static block
    // needs this size raised to match.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public ModuleUsercenterActivityMasterCenterBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so each cast must
    // read the slot its id was given above: rlTitleBar was put at 1 and is read from bindings[1],
    // and skillBanner at 20 from bindings[20].
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[21], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[24], (android.widget.LinearLayout) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (cn.calravio.common.view.radius.RadiusConstraintLayout) bindings[17], (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[4], (android.widget.RelativeLayout) bindings[1], (com.youth.banner.Banner) bindings[20], (com.opensource.svgaplayer.SVGAImageView) bindings[14], (cn.calravio.common.view.radius.RadiusTextView) bindings[7], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding marker the layout left on the root so that setRootTag can attach this
    // binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after all fields are assigned, because it requests a rebind of this instance.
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
    // Any nonzero flag counts as pending, including the initial all-bits value.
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
    // Clearing the flag is the whole binding step, as no view takes a value from a variable.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
