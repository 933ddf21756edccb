/*
 * Concrete binding for layout_voice_room_floating_view that collects the views once by id and
 * passes them to the abstract parent. It keeps its own ConstraintLayout rootLayout field.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll in the constructor and
 * cleared by executeBindings. Nothing is bound and no fields are observed, so onFieldChange always
 * returns false.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

import com.opensource.svgaplayer.SVGAImageView;

public class LayoutVoiceRoomFloatingViewBindingImpl extends LayoutVoiceRoomFloatingViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow view ids, with 0 kept for the root; R.id.iv_room_pic at 1 becomes ivRoomPic as
    // an SVGAImageView, and R.id.tvCountDowm at 5 becomes countDownText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_room_pic, 1);
    sViewsWithIds.put(R.id.ivLevel, 2);
    sViewsWithIds.put(R.id.megapixeProgress, 3);
    sViewsWithIds.put(R.id.tvMegapixeProgressLvel, 4);
    sViewsWithIds.put(R.id.tvCountDowm, 5);
  }

  /**
   * Every bit is set until the constructor's invalidateAll writes 0x1; nonzero means
   * hasPendingBindings returns true.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutVoiceRoomFloatingViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots are the root plus the five ids above, enough for the highest index, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LayoutVoiceRoomFloatingViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (SVGAImageView) bindings[1]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException during
    // construction.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field has been assigned, so the rebind it requests never sees an unset
    // view.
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
    // No expressions exist, so executing only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
