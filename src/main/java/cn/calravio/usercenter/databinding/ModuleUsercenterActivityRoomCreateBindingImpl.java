/*
 * Connects the room-creation screen's five clickable views to one listener variable. The
 * constructor maps the tree, creates five click callbacks that each carry a source id, and calls
 * invalidateAll. Its full-rebind bit makes the first executeBindings attach those callbacks to
 * their views. A click then reaches _internalCallbackOnClick, which picks the listener method by
 * source id. setRoomViewClick only stores the listener and requests a rebind, since the callbacks
 * read the field at click time and need not be reattached.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityRoomCreateBindingImpl extends ModuleUsercenterActivityRoomCreateBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with click expressions fill slots 0 to 5 and are found through their binding tags.
    // Id-only views take 6 to 10, so the array needs length 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.llBack, 6);
    sViewsWithIds.put(R.id.imgGuildHead, 7);
    sViewsWithIds.put(R.id.tvName, 8);
    sViewsWithIds.put(R.id.tvTag, 9);
    sViewsWithIds.put(R.id.tvType, 10);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.LinearLayout mboundView3;
  @NonNull
  public final android.widget.LinearLayout mboundView4;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public ModuleUsercenterActivityRoomCreateBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ModuleUsercenterActivityRoomCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (cn.calravio.common.view.radius.RadiusImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.btnCreate.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 2);
    // Callback names do not match their source ids; the second argument decides the method.
    // mCallback2 carries 1 (updateRoomHead), mCallback3 carries 2 (updateRoomName), mCallback4
    // carries 3 (showLabelsDialog), mCallback1 carries 4 (showRoomType) and mCallback5 carries 5
    // (createRoom).
    mCallback5 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 5);
    mCallback2 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
    mCallback4 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 3);
    mCallback1 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, discarding a pending 0x1, which executeBindings never
        // tests anyway.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false, telling the caller this layout has no such variable; a value of
    // the wrong type here throws ClassCastException.
    if (BR.roomViewClick == variableId) {
      setRoomViewClick((cn.calravio.usercenter.activity.RoomCreateActivity.OnLayoutClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRoomViewClick(@Nullable cn.calravio.usercenter.activity.RoomCreateActivity.OnLayoutClickListener RoomViewClick) {
    this.mRoomViewClick = RoomViewClick;
    synchronized(this) {
      // OR keeps a pending 0x2 so an outstanding full rebind still attaches the click listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.roomViewClick);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running meanwhile sets bits for the next
      // pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind attaches listeners; a flags value of just 0x1, meaning a new listener, is
    // cleared and does nothing else. For example, setRoomViewClick after the first pass leaves
    // 0x1, so no view is touched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnCreate.setOnClickListener(mCallback5);
      this.mboundView1.setOnClickListener(mCallback2);
      this.mboundView2.setOnClickListener(mCallback3);
      this.mboundView3.setOnClickListener(mCallback4);
      this.mboundView4.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean roomViewClickNotNull;
    // Reads the field once into a local, so the null check and the call use the same listener even
    // if it is replaced concurrently.
    cn.calravio.usercenter.activity.RoomCreateActivity.OnLayoutClickListener roomViewClick = mRoomViewClick;

    roomViewClickNotNull = (roomViewClick) != (null);
    // With no listener set, clicks are ignored; an unmatched source id also falls through and does
    // nothing.
    if (roomViewClickNotNull) {
      switch(sourceId) {
        case 1: {
          roomViewClick.updateRoomHead();
          break;
        }
        case 2: {
          roomViewClick.updateRoomName();
          break;
        }
        case 3: {
          roomViewClick.showLabelsDialog();
          break;
        }
        case 4: {
          roomViewClick.showRoomType();
          break;
        }
        case 5: {
          roomViewClick.createRoom();
          break;
        }
      }
    }
  }
  // dirty flag: 0x1L roomViewClick changed, 0x2L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
