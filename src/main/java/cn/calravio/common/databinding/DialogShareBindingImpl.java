/*
 * Looks up the dialog_share views by id and passes them to DialogShareBinding. It keeps only a
 * dirty flag, because the layout binds no variables. mapBindings fills a seven-slot array: slot 0
 * is the root and slots 1 to 6 follow sViewsWithIds.
 */
package cn.calravio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public class DialogShareBindingImpl extends DialogShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The row ids use underscore names while the fields use camel case. The slot numbers alone link
   * each id to its field; for example, ll_share_qq is slot 5 and reaches llShareQq as bindings[5].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvShareTitlte, 1);
    sViewsWithIds.put(R.id.ivShareClose, 2);
    sViewsWithIds.put(R.id.ll_share_we_chat, 3);
    sViewsWithIds.put(R.id.ll_share_we_chat_zone, 4);
    sViewsWithIds.put(R.id.ll_share_qq, 5);
    sViewsWithIds.put(R.id.ll_share_copy_link, 6);
  }

  /**
   * -1 marks the binding pending from creation; invalidateAll sets it to 1 and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root is bindings[0] and becomes the rkShareLayout field, so no separate root field is
    // kept, unlike the other dialogs.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1]);
    // Clears the root's tag through that field, then setRootTag stores this binding on the root
    // view.
    this.rkShareLayout.setTag(null);
    setRootTag(root);
    // invalidate after setting all values
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings after the flag is set under the lock.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all a rebind does here, and after it hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
