/*
 * Concrete binding for the guild-details layout, which has one variable, viewClick. The
 * constructor maps the root and 17 id-tagged views into an 18-slot array, passes slots 1 to 17 to
 * the parent and creates five click callbacks with source ids 1 to 5. The first executeBindings
 * attaches those callbacks to five views. A click arrives in _internalCallbackOnClick, which reads
 * the current listener and calls the method chosen by the source id. The listener is read at click
 * time, so replacing it needs no view rebinding.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityTradeUnionDetailsBindingImpl extends ModuleUsercenterActivityTradeUnionDetailsBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnAction, 1);
        sViewsWithIds.put(R.id.flContainer, 2);
        sViewsWithIds.put(R.id.ivFirst, 3);
        sViewsWithIds.put(R.id.ivSecond, 4);
        sViewsWithIds.put(R.id.imgCover, 5);
        sViewsWithIds.put(R.id.ivThird, 6);
        sViewsWithIds.put(R.id.ivFourth, 7);
        sViewsWithIds.put(R.id.llFirst, 8);
        sViewsWithIds.put(R.id.llSecond, 9);
        sViewsWithIds.put(R.id.llThird, 10);
        sViewsWithIds.put(R.id.rvList, 11);
        sViewsWithIds.put(R.id.rlTitleBar, 12);
        sViewsWithIds.put(R.id.tvFirst, 13);
        sViewsWithIds.put(R.id.tvSecond, 14);
        sViewsWithIds.put(R.id.tvThird, 15);
        sViewsWithIds.put(R.id.tvFourth, 16);
        sViewsWithIds.put(R.id.tvID, 17);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each callback wraps this binding with a fixed source id from 1 to 5. That id is the value
     * the switch in _internalCallbackOnClick dispatches on.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks a changed viewClick and bit 0x2 marks that the callbacks still need attaching.
     * The initial -1L sets both.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterActivityTradeUnionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0 plus the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterActivityTradeUnionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout's view at one of these ids has a different type, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll schedules the pass that attaches them.
        mCallback1 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the attach bit. A full invalidation re-attaches the five callbacks
            // and leaves the listener bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewClick is accepted. A value of the wrong type throws ClassCastException, and
        // any other id returns false.
        if (BR.viewClick == variableId) {
            setViewClick((cn.calravio.usercenter.activity.GuildDetailsActivity.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable cn.calravio.usercenter.activity.GuildDetailsActivity.OnClickListener ViewClick) {
        this.mClickListener = ViewClick;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings. After construction a call here leaves
            // flags at 0x1, so the next pass sees 0x1 & 0x2 == 0 and re-attaches nothing, yet
            // clicks reach the new listener because it is read when each click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of viewClick before requesting a rebind.
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so an invalidation during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x2 is set, which is on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // Source ids go in this order: btnAction 1, ivThird 2, imgCover 3, tvSecond 4, tvThird
            // 5.
            this.btnAction.setOnClickListener(mCallback1);
            this.ivThird.setOnClickListener(mCallback2);
            this.imgCover.setOnClickListener(mCallback3);
            this.tvSecond.setOnClickListener(mCallback4);
            this.tvThird.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once, so a listener swapped during dispatch cannot change which object
        // this click reaches.
        cn.calravio.usercenter.activity.GuildDetailsActivity.OnClickListener viewClick = mClickListener;
        switch (sourceId) {
            // Each case does nothing while no listener is set. A source id outside 1 to 5 matches
            // no case and is ignored.
            case 1: {
                if (viewClick != null) {
                    viewClick.toJoinGuild();
                }
                break;
            }
            case 2: {
                if (viewClick != null) {
                    viewClick.toSetGuildInfo();
                }
                break;
            }
            case 3: {
                if (viewClick != null) {
                    viewClick.toUpdateInfo();
                }
                break;
            }
            case 4: {
                if (viewClick != null) {
                    viewClick.toGuildMemberPage();
                }
                break;
            }
            // Source id 5 comes from tvThird.
            case 5: {
                if (viewClick != null) {
                    viewClick.toRoomPage();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
