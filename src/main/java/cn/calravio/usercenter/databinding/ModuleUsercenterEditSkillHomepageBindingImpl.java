/*
 * Binds the skill homepage editing layout and routes clicks on seven of its views to a single
 * listener variable, viewClick. The constructor maps fifteen slots from the view tree into the
 * parent's fields and creates seven click callbacks numbered 1 to 7, each pointing back at this
 * binding. The first executeBindings pass attaches those callbacks to their views. On a click,
 * _internalCallbackOnClick reads the current viewClick and calls the method chosen by the
 * callback's number. Setting viewClick marks bit 0 dirty and notifies observers, but the listeners
 * stay attached as they are because they read the field at click time.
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

/**
 * Implementing Listener lets each numbered OnClickListener call back into _internalCallbackOnClick
 * with its own number.
 */
public class ModuleUsercenterEditSkillHomepageBindingImpl extends ModuleUsercenterEditSkillHomepageBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are array positions only. They are unrelated to the click callback
        // numbers 1 to 7.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        sViewsWithIds.put(R.id.switchButton, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
        sViewsWithIds.put(R.id.rootContainer, 5);
        sViewsWithIds.put(R.id.nameText, 6);
        sViewsWithIds.put(R.id.levelText, 7);
        sViewsWithIds.put(R.id.priceText, 8);
        sViewsWithIds.put(R.id.introText, 9);
        sViewsWithIds.put(R.id.statusText, 10);
        sViewsWithIds.put(R.id.countText, 11);
        sViewsWithIds.put(R.id.durationText, 12);
        sViewsWithIds.put(R.id.labelText, 13);
        sViewsWithIds.put(R.id.tipText, 14);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each callback is created once and kept, so every binding pass reuses the same listener
     * objects.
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
    @NonNull
    public final View.OnClickListener mCallback6;
    @NonNull
    public final View.OnClickListener mCallback7;
    /**
     * Bit 0 (0x1L) marks a viewClick change and bit 1 (0x2L) marks a full rebind. The initial -1L
     * has both bits set.
     */
    public long mDirtyFlags = -1L;

    public ModuleUsercenterEditSkillHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ModuleUsercenterEditSkillHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (cn.calravio.common.view.radius.RadiusImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Callback numbers match their views as attached in executeBindings: 1 rootContainer, 2
        // submitButton, 3 nameText, 4 statusText, 5 durationText, 6 countText, 7 tipText.
        mCallback1 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 5);
        mCallback6 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 6);
        mCallback7 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 7);
        // Runs after all seven callbacks are assigned, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, the bit that executeBindings checks before attaching listeners. Bit
            // 0 is left for setViewClick to set.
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
        // Only BR.viewClick is accepted and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewClick == variableId) {
            setViewClick((cn.calravio.usercenter.activity.EditSkillHomePageActivity.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable cn.calravio.usercenter.activity.EditSkillHomePageActivity.OnClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized (this) {
            // Sets bit 0 only. No bound expression uses viewClick, so the next pass leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the property callbacks registered on this binding that viewClick changed.
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after construction the flags are 0x2, so all seven listeners are set. After
        // a later setViewClick the flags are 0x1, 0x1 & 0x2 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootContainer.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            this.nameText.setOnClickListener(mCallback3);
            this.statusText.setOnClickListener(mCallback4);
            this.durationText.setOnClickListener(mCallback5);
            this.countText.setOnClickListener(mCallback6);
            this.tipText.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is read on every click, so a listener set after binding takes effect on the
        // next click. While it is null, clicks do nothing.
        cn.calravio.usercenter.activity.EditSkillHomePageActivity.OnClickListener viewClick = mViewClick;
        // sourceId is the number given to the callback that fired. A number outside 1 to 7 matches
        // no case and does nothing.
        switch (sourceId) {
            // Comes from rootContainer.
            case 1: {
                if (viewClick != null) {
                    viewClick.toSkillDetailsPage();
                }
                break;
            }
            // Comes from submitButton.
            case 2: {
                if (viewClick != null) {
                    viewClick.delSkill();
                }
                break;
            }
            // Comes from nameText.
            case 3: {
                if (viewClick != null) {
                    viewClick.skillAppraise();
                }
                break;
            }
            // Comes from statusText.
            case 4: {
                if (viewClick != null) {
                    viewClick.setPrice();
                }
                break;
            }
            // Comes from durationText.
            case 5: {
                if (viewClick != null) {
                    viewClick.updateContent();
                }
                break;
            }
            // Comes from countText.
            case 6: {
                if (viewClick != null) {
                    viewClick.updateSkillImage();
                }
                break;
            }
            // Comes from tipText.
            case 7: {
                if (viewClick != null) {
                    viewClick.updateVoice();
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
