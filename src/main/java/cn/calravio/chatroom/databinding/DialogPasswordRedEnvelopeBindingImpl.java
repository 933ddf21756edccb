/*
 * Concrete binding for dialog_password_red_envelope. A table assigns thirty-five view ids to slots
 * 1 to 35, and mapBindings fills a thirty-six-slot array, with the root in slot 0. The constructor
 * casts each slot and passes it to the parent by position. No variables or observed fields exist,
 * so the rebind cycle only sets and clears a dirty flag.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class DialogPasswordRedEnvelopeBindingImpl extends DialogPasswordRedEnvelopeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers follow this table, not the parent's parameter order, so the constructor call
   * below picks slots out of order.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.outSide, 1);
    sViewsWithIds.put(R.id.redLayout, 2);
    sViewsWithIds.put(R.id.pinText, 3);
    sViewsWithIds.put(R.id.pinPasswordText, 4);
    sViewsWithIds.put(R.id.ivBottomCusron, 5);
    sViewsWithIds.put(R.id.pinPasswordTextRecoder, 6);
    sViewsWithIds.put(R.id.layoutInput, 7);
    sViewsWithIds.put(R.id.llRedNum, 8);
    sViewsWithIds.put(R.id.redNum, 9);
    sViewsWithIds.put(R.id.monText, 10);
    sViewsWithIds.put(R.id.tvLotteryDrawTime, 11);
    sViewsWithIds.put(R.id.ryLotteryDrawTime, 12);
    sViewsWithIds.put(R.id.tvUserParticipationMethod, 13);
    sViewsWithIds.put(R.id.llParticipationMethod, 14);
    sViewsWithIds.put(R.id.tvSendDesignatedChat, 15);
    sViewsWithIds.put(R.id.tvFollowSendDesignatedChat, 16);
    sViewsWithIds.put(R.id.tvDesignatedChat, 17);
    sViewsWithIds.put(R.id.redDesignatedChat, 18);
    // The view with id bottomLayout lands in slot 19, and the constructor passes it on as
    // layoutBottom.
    sViewsWithIds.put(R.id.bottomLayout, 19);
    sViewsWithIds.put(R.id.giftModeHeaderGradient, 20);
    sViewsWithIds.put(R.id.giftModeLeftUnselected, 21);
    sViewsWithIds.put(R.id.giftModeRightUnselected, 22);
    sViewsWithIds.put(R.id.giftModeTabs, 23);
    sViewsWithIds.put(R.id.tvSelfGiftMode, 24);
    sViewsWithIds.put(R.id.tvSystemGiftMode, 25);
    sViewsWithIds.put(R.id.selfGiftContainer, 26);
    sViewsWithIds.put(R.id.tvSelectGift, 27);
    sViewsWithIds.put(R.id.tvConsumptionMonText, 28);
    sViewsWithIds.put(R.id.ryGiftList, 29);
    sViewsWithIds.put(R.id.systemGiftContainer, 30);
    sViewsWithIds.put(R.id.systemDiamondAmount, 31);
    sViewsWithIds.put(R.id.systemRecommendHint, 32);
    sViewsWithIds.put(R.id.systemRecommendLoading, 33);
    sViewsWithIds.put(R.id.ryRecommendPlans, 34);
    // Slot 35 holds the view with id ivSendPassworRedBag, which becomes the ivSendPasswordRedBag
    // field.
    sViewsWithIds.put(R.id.ivSendPassworRedBag, 35);
  }

  public DialogPasswordRedEnvelopeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 36 is the root slot plus the thirty-five ids in the table.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  public DialogPasswordRedEnvelopeBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, the first argument is slot 19
    // for layoutBottom, the second is slot 0 for rootLayout, and the last is slot 13 for
    // tvUserParticipationMethod.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[35]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.EditText) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.EditText) bindings[31]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.TextView) bindings[32]
        , (android.widget.ProgressBar) bindings[33]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[17]
        , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (cn.calravio.common.view.radius.widget.RadiusTextView) bindings[15]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[13]
        );
    // rootLayout is slot 0, the root itself, so this clears the root's mapping tag; no separate
    // root field is kept.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and schedules a rebind.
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
        // Any non-zero flag counts as a pending binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, because the class has no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so a rebind only resets the flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * The all-ones starting value is replaced with 0x1 while the constructor runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
