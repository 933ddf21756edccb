/*
 * Concrete binding for the perfect-info layout. It finds twenty-three views by id, hands them to
 * the abstract parent in that class's parameter order, and keeps the root view in its own field.
 * Rebinding uses a single dirty bit. The constructor sets that bit and schedules a pass, and
 * executeBindings only clears it, because no variables or expressions are bound.
 */
package cn.calravio.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.calravio.login.R;

public class ModuleLoginActivityPerfectInfoBindingImpl extends ModuleLoginActivityPerfectInfoBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Twenty-three ids map to slots 1 to 23. With slot 0 for the root, the array needs 24 entries,
   * the size passed at construction. Adding an id means that size must grow as well.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llTitle, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.perfect_info_text, 5);
    sViewsWithIds.put(R.id.slogan_text, 6);
    sViewsWithIds.put(R.id.f_header, 7);
    sViewsWithIds.put(R.id.header, 8);
    sViewsWithIds.put(R.id.btnCustom, 9);
    sViewsWithIds.put(R.id.username_layout, 10);
    sViewsWithIds.put(R.id.inputUsername, 11);
    sViewsWithIds.put(R.id.btnRandom, 12);
    sViewsWithIds.put(R.id.sex_layout, 13);
    sViewsWithIds.put(R.id.male_layout, 14);
    sViewsWithIds.put(R.id.imgMale, 15);
    sViewsWithIds.put(R.id.tvMale, 16);
    sViewsWithIds.put(R.id.centerLine, 17);
    sViewsWithIds.put(R.id.female_layout, 18);
    sViewsWithIds.put(R.id.imgFemale, 19);
    sViewsWithIds.put(R.id.tvFemale, 20);
    sViewsWithIds.put(R.id.sex_tip, 21);
    sViewsWithIds.put(R.id.txtInviteCode, 22);
    sViewsWithIds.put(R.id.btnAccomplish, 23);
  }

  // views
  @NonNull
  public final ConstraintLayout perfectInfoRoot;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets it to 0x1.
   */
  public long mDirtyFlags = -1;

  public ModuleLoginActivityPerfectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Builds the slot array by walking the tree under root and placing each view listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  public ModuleLoginActivityPerfectInfoBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: slot 23 (btnAccomplish) goes first, then slot
    // 2 (btn_back), then slot 9 (btnCustom).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.view.View) bindings[17]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.EditText) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ScrollView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.EditText) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    // Slot 0 is the root view, which the parent class has no field for.
    this.perfectInfoRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.perfectInfoRoot.setTag(null);
    // Attaches this binding to root, so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the only change ever recorded is a full rebind.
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
      // There are no variable fields to set, so nothing is stored and any id is reported as
      // accepted.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is registered, so no change is ever handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views, so a pass only clears the flag; hasPendingBindings then returns
      // false.
      mDirtyFlags = 0;
    }
  }


}
