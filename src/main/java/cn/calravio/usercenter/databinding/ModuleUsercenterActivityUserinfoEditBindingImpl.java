/*
 * Binds the user-info edit layout's views and routes seven click targets to a
 * UserInfoEditActivity.OnViewClickListener. The constructor maps sixteen views into slots and
 * passes fifteen of them to the superclass. It then creates seven listener objects tagged 1 to 7
 * and queues a first binding pass. That pass runs in executeBindings when bit 0x2 is dirty and
 * attaches the listeners to their views. A click then returns to _internalCallbackOnClick, which
 * reads the listener that setViewClick last stored and calls the matching method. mDirtyFlags is
 * shared by these methods and is read and written under the instance lock.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.VoiceView;
import cn.calravio.common.view.WithRedTextView;
import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.UserInfoEditActivity;
import cn.calravio.usercenter.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Also acts as the OnClickListener.Listener that each of its seven click listeners is built with.
 */
public class ModuleUsercenterActivityUserinfoEditBindingImpl extends ModuleUsercenterActivityUserinfoEditBinding implements OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the ids of eight views into slots 8 to 15 of the bindings array. Slot 0 is the root,
     * and mapBindings fills slots 1 to 7 without this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llBack, 8);
        sViewsWithIds.put(R.id.tvPhotoNum, 9);
        sViewsWithIds.put(R.id.imgRedDot, 10);
        sViewsWithIds.put(R.id.recyclerViewPhotos, 11);
        sViewsWithIds.put(R.id.llGender, 12);
        sViewsWithIds.put(R.id.tvGender, 13);
        sViewsWithIds.put(R.id.voiceStatus, 14);
        sViewsWithIds.put(R.id.voiceView, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Each of the seven listeners is built with this object and a source id, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ModuleUsercenterActivityUserinfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and fifteen views at 1 to 15, all handed on to the second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityUserinfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , (WithRedTextView) bindings[5]
            , (WithRedTextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (WithRedTextView) bindings[4]
            , (WithRedTextView) bindings[7]
            , (TextView) bindings[14]
            , (VoiceView) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags on the root and on the seven views that later receive click listeners,
        // once mapping has finished.
        this.rootLayout.setTag(null);
        this.withRedTextFirst.setTag(null);
        this.withRedTextSecond.setTag(null);
        this.textSecond.setTag(null);
        this.tvRecordVoice.setTag(null);
        this.withRedTextFourth.setTag(null);
        this.imgAvatar.setTag(null);
        this.ivDelVoice.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        // These ids must match the cases in _internalCallbackOnClick. For example, mCallback1
        // carries 1, which leads to updateAvatar.
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks the set-up pass dirty so the listeners are attached on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only bit 0x2 drives executeBindings, so a pending 0x1
                // from setViewClick is dropped without effect.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Right after setViewClick the value is at
            // least 0x1, so this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted. Any other id returns false so the caller knows this layout has no
        // such variable.
        if (BR.click == variableId) {
            // A null listener is accepted and later makes clicks do nothing. An object of another
            // type throws ClassCastException at this cast.
            setViewClick((UserInfoEditActivity.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable UserInfoEditActivity.OnViewClickListener ViewClick) {
        // The click callbacks read mViewClick at click time, so the new listener takes effect even
        // before any rebind runs.
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 only records the change; executeBindings does no work for it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the click variable changed.
        notifyPropertyChanged(BR.click);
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
            // Copies and clears the flags in one locked step, so bits set by another thread during
            // the view updates stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only in the set-up pass. They never need replacing, because each
        // one forwards through mViewClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgAvatar.setOnClickListener(mCallback1);
            this.ivDelVoice.setOnClickListener(mCallback3);
            this.withRedTextFirst.setOnClickListener(mCallback5);
            this.withRedTextSecond.setOnClickListener(mCallback6);
            this.textSecond.setOnClickListener(mCallback2);
            this.tvRecordVoice.setOnClickListener(mCallback4);
            this.withRedTextFourth.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        UserInfoEditActivity.OnViewClickListener viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;

        // Reads the listener once into a local. If none has been set, the click is ignored.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {

            // Routes by the id the clicked listener carries. A tap on ivDelVoice comes from
            // mCallback3 with id 3 and calls deleteVoice; an id outside 1 to 7 matches no case and
            // calls nothing.
            switch(sourceId) {
                case 1: {
                    viewClick.updateAvatar();
                    break;
                }
                case 2: {
                    viewClick.modifyNickName();
                    break;
                }
                case 3: {
                    viewClick.deleteVoice();
                    break;
                }
                case 4: {
                    viewClick.recordVoice();
                    break;
                }
                case 5: {
                    viewClick.openBirthdayDialog();
                    break;
                }
                case 6: {
                    viewClick.openCityDialog();
                    break;
                }
                case 7: {
                    viewClick.modifySignature();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
