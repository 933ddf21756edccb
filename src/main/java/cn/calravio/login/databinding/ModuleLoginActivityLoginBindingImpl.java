/*
 * Concrete binding for the plain login screen. It looks up the layout's views once, hands them to
 * the parent constructor and keeps the root frame itself. A single dirty bit tracks whether a
 * rebind is pending. The layout has no variables or expressions, so executing bindings only clears
 * that bit.
 */
package cn.calravio.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.login.R;

public class ModuleLoginActivityLoginBindingImpl extends ModuleLoginActivityLoginBinding {

    /**
     * No included layouts are nested in this screen.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root. For example, btnHome's id maps to 5, so bindings[5] is cast to Button for the
        // btnHome field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_main_fail, 1);
        sViewsWithIds.put(R.id.clLogin, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.txtLogin, 4);
        sViewsWithIds.put(R.id.btnHome, 5);
        sViewsWithIds.put(R.id.txtLoginTip, 6);
        sViewsWithIds.put(R.id.txtDownTip, 7);
        sViewsWithIds.put(R.id.imgPhone, 8);
        sViewsWithIds.put(R.id.imgWeChat, 9);
        sViewsWithIds.put(R.id.imgQQ, 10);
        sViewsWithIds.put(R.id.tvServiceProvider, 11);
        sViewsWithIds.put(R.id.tv_switch, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ModuleLoginActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at slot 0 plus the twelve id slots 1 to 12 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleLoginActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table, so a view whose type disagrees with its slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.calravio.login.view.SrcLoopScrollFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root frame is read from slot 0 and is held only in this class, not in the parent.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root view was matched by during mapBindings.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones from its initializer; this resets it to the single
                // bit 0x1, so hasPendingBindings reports true until executeBindings runs.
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
        // Reports every variable id as accepted without storing anything, as this class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so no change can dirty the
        // binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
