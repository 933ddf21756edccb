/*
 * Concrete binding for the skill-details layout that routes eight clickable views to the
 * OnViewClickListener variable. The constructor maps the tree into a 22-slot array, passes the
 * typed views to the parent and creates eight callbacks numbered 1 to 8 that target this object.
 * It then calls invalidateAll. executeBindings attaches those callbacks to their views. A click
 * comes back through _internalCallbackOnClick, which picks the listener method by the callback's
 * number. mDirtyFlags, guarded by synchronized(this), records whether the listener changed or a
 * full rebind is pending.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

public class ModuleUsercenterEditSkillDetialsBindingImpl extends ModuleUsercenterEditSkillDetialsBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 9 to 21; the root (slot 0) and the clickable views (slots 1
        // to 8) are not listed here. Three ids differ from their parent field names:
        // skillIntroduce fills tvSkillIntroduction, uploadSkillImg fills tvUploadSkillImg and
        // imgSkillPhoto fills imgPhoto.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.txtSkillIntroduction, 11);
        sViewsWithIds.put(R.id.tvContentSize, 12);
        sViewsWithIds.put(R.id.skillIntroduce, 13);
        sViewsWithIds.put(R.id.llSkillPhoto, 14);
        sViewsWithIds.put(R.id.uploadSkillImg, 15);
        sViewsWithIds.put(R.id.imgSkillPhoto, 16);
        sViewsWithIds.put(R.id.tvAdeptTimbreStatus, 17);
        sViewsWithIds.put(R.id.imgVoiceAnim, 18);
        sViewsWithIds.put(R.id.tvClickRecord, 19);
        sViewsWithIds.put(R.id.tvDuration, 20);
        sViewsWithIds.put(R.id.tvSkillPrice, 21);
    }
    /**
     * The root plus two rows that have no parent field. Slot 4 receives the game-level click and
     * slot 8 the price click.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    // click callbacks, each carrying the source id dispatched in _internalCallbackOnClick
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ModuleUsercenterEditSkillDetialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one past the highest slot index, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterEditSkillDetialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags on the views taken from slots 0 to 8 once mapping has located them. The
        // root is then linked to this binding through setRootTag.
        this.btnSubmit.setTag(null);
        this.layoutRecord.setTag(null);
        this.layoutUploadSkillImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.imgCover.setTag(null);
        this.imgPlay.setTag(null);
        this.layoutClearVoice.setTag(null);
        setRootTag(root);
        // Each callback's number is the sourceId that _internalCallbackOnClick switches on. They
        // are created before invalidateAll, so they exist by the first executeBindings.
        mCallback5 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 5);
        mCallback1 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback8 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 8);
        mCallback6 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 6);
        mCallback3 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback7 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value so that only the
                // full-rebind bit remains. A pending 0x1 is dropped, but it needs no work of its
                // own.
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
        // Only BR.viewClick is accepted; for any other id nothing is stored and false is returned.
        // A non-null value of another type fails the cast.
        if (BR.viewClick == variableId) {
            setViewClick((cn.calravio.usercenter.activity.EditSkillDetailsActivity.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable cn.calravio.usercenter.activity.EditSkillDetailsActivity.OnViewClickListener ViewClick) {
        // Sets bit 0x1, but executeBindings acts only on 0x2, so the attached callbacks stay as
        // they are. They read mViewClick at click time, so the new listener takes effect on the
        // next click. Example: flags 0, then setViewClick gives 0x1, then executeBindings attaches
        // nothing and clears the flags to 0.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a bit another thread sets during this
        // pass is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the callbacks are attached on the first pass after
        // construction and after any later invalidateAll. The mapping is: btnSubmit 1, imgCover 2,
        // layoutUploadSkillImg 3, slot-4 row 4, layoutRecord 5, imgPlay 6, layoutClearVoice 7 and
        // slot-8 row 8.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback1);
            this.layoutRecord.setOnClickListener(mCallback5);
            this.layoutUploadSkillImg.setOnClickListener(mCallback3);
            this.imgCover.setOnClickListener(mCallback2);
            this.imgPlay.setOnClickListener(mCallback6);
            this.layoutClearVoice.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize the variable for thread safety
        cn.calravio.usercenter.activity.EditSkillDetailsActivity.OnViewClickListener viewClick = mViewClick;
        // A click while no listener is set does nothing, and an unknown sourceId falls to default
        // and is ignored. Example: tapping imgCover carries 2, which calls uploadConver.
        switch (sourceId) {
            case 1:
                if (viewClick != null) {
                    viewClick.uploadSkillInfo();
                }
                break;
            case 2:
                if (viewClick != null) {
                    viewClick.uploadConver();
                }
                break;
            case 3:
                if (viewClick != null) {
                    viewClick.uploadSkillImg();
                }
                break;
            case 4:
                if (viewClick != null) {
                    viewClick.setGameLevel();
                }
                break;
            case 5:
                if (viewClick != null) {
                    viewClick.recordVoice();
                }
                break;
            case 6:
                if (viewClick != null) {
                    viewClick.playVoice();
                }
                break;
            case 7:
                if (viewClick != null) {
                    viewClick.clearVoice();
                }
                break;
            case 8:
                if (viewClick != null) {
                    viewClick.setPrice();
                }
                break;
            default:
                break;
        }
    }
    // 0x1L: viewClick changed, 0x2L: a full rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
