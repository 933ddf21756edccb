/*
 * Binds the guild edit-info layout by mapping its views into a 19-slot array, filling the base
 * fields, and routing clicks on five rows to the OnItemClickListener held in mViewItemClick. Each
 * row gets its own OnClickListener carrying a source id from 1 to 5. A tap calls back
 * _internalCallbackOnClick, which reads the current listener and dispatches by that id, so a
 * listener set or replaced later works without reattaching anything. Dirty bit 0x1 marks a
 * listener change and bit 0x2 a full invalidation. executeBindings attaches the click listeners
 * only when 0x2 is set, which the constructor does through invalidateAll.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityGuildEditInfoBindingImpl extends ModuleUsercenterActivityGuildEditInfoBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the mapping step resolves only this layout's own views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 6 to 18 hold views found by
        // id, while slots 0 to 5 go to the root and the five clickable rows, which the mapping
        // step finds by binding tags instead.
        sViewsWithIds.put(R.id.llBack, 6);
        sViewsWithIds.put(R.id.imgGuildHead, 7);
        sViewsWithIds.put(R.id.imgArrowGuildHead, 8);
        sViewsWithIds.put(R.id.tvGuildName, 9);
        sViewsWithIds.put(R.id.imgArrowGuildName, 10);
        sViewsWithIds.put(R.id.llGuildIntroduction, 11);
        sViewsWithIds.put(R.id.tvGuildIntroduction, 12);
        sViewsWithIds.put(R.id.llGuildID, 13);
        sViewsWithIds.put(R.id.tvGuildID, 14);
        sViewsWithIds.put(R.id.tvGuildLevel, 15);
        sViewsWithIds.put(R.id.tvGuildSign, 16);
        sViewsWithIds.put(R.id.tvExitGuildStatus, 17);
        sViewsWithIds.put(R.id.imgExtiGuildArrow, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout headImgLayout;
    @NonNull
    public final android.widget.LinearLayout nickNameLayout;
    @NonNull
    public final android.widget.LinearLayout introductionLayout;
    @Nullable
    public final android.view.View.OnClickListener exitGuildCallback;
    @Nullable
    public final android.view.View.OnClickListener guildIntroductionCallback;
    @Nullable
    public final android.view.View.OnClickListener guildDissolveCallback;
    @Nullable
    public final android.view.View.OnClickListener headImgCallback;
    @Nullable
    public final android.view.View.OnClickListener nickNameCallback;

    public ModuleUsercenterActivityGuildEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array size, one slot for each index from 0 to 18 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityGuildEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (cn.calravio.common.view.radius.RadiusImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags the mapping step used to find these views; the fields now hold
        // the views, so the tags are no longer needed.
        this.dissolveGuildLayout.setTag(null);
        this.exitGuildLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImgLayout = (android.widget.LinearLayout) bindings[1];
        this.headImgLayout.setTag(null);
        this.nickNameLayout = (android.widget.LinearLayout) bindings[2];
        this.nickNameLayout.setTag(null);
        this.introductionLayout = (android.widget.LinearLayout) bindings[3];
        this.introductionLayout.setTag(null);
        // Stores this binding in the root view's tag so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        exitGuildCallback = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 5);
        guildIntroductionCallback = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 3);
        guildDissolveCallback = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 4);
        headImgCallback = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
        nickNameCallback = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because bit 0x2 alone makes
                // executeBindings reattach every listener.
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
        // viewItemClick is the only variable; any other id returns false so the caller knows it
        // was not applied.
        if (BR.viewItemClick == variableId) {
            setViewItemClick((cn.calravio.usercenter.activity.GuildEditInfoActivity.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewItemClick(@Nullable cn.calravio.usercenter.activity.GuildEditInfoActivity.OnItemClickListener ViewItemClick) {
        // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so no listener is
        // reattached. The new value still takes effect because click handling reads mViewItemClick
        // at tap time.
        this.mViewItemClick = ViewItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewItemClick);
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
            // Takes a snapshot of the flags and clears them under the lock, so a flag that another
            // thread sets during the pass is kept for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; they need no rewiring afterwards
        // because they call back into this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dissolveGuildLayout.setOnClickListener(guildDissolveCallback);
            this.exitGuildLayout.setOnClickListener(exitGuildCallback);
            this.headImgLayout.setOnClickListener(headImgCallback);
            this.nickNameLayout.setOnClickListener(nickNameCallback);
            this.introductionLayout.setOnClickListener(guildIntroductionCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        cn.calravio.usercenter.activity.GuildEditInfoActivity.OnItemClickListener viewItemClick = mViewItemClick;
        boolean hasListener = false;



        hasListener = (viewItemClick) != (null);
        // With no listener set, taps on the rows are ignored.
        if (hasListener) {



            // Source ids are 1 head image row, 2 name row, 3 introduction row, 4 dissolve row and
            // 5 exit row; any other id matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    viewItemClick.setHeadImg();
                    break;
                }
                case 2: {
                    viewItemClick.setNickName();
                    break;
                }
                case 3: {
                    viewItemClick.setGuildIntroduction();
                    break;
                }
                case 4: {
                    viewItemClick.guildDissolve();
                    break;
                }
                case 5: {
                    viewItemClick.exitGuild();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
