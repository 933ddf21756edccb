/*
 * Concrete binding for the module_chat_item_receive_audio layout. One mapBindings pass fills a
 * seven-slot array: the root LinearLayout in slot 0 and six IDed views in slots 1 to 6. The
 * constructor passes those slots to the base class in its parameter order and keeps the root for
 * itself. No variables are bound, so invalidateAll sets a dirty flag and executeBindings only
 * clears it.
 */
package com.bralazo.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralazo.chat.R;

public class ModuleChatItemReceiveAudioBindingImpl extends ModuleChatItemReceiveAudioBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.llMsgContent, 3);
        sViewsWithIds.put(R.id.tvVoiceTime, 4);
        sViewsWithIds.put(R.id.imgVoiceAnim, 5);
        sViewsWithIds.put(R.id.ivVoiceUnread, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ModuleChatItemReceiveAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root in slot 0 plus six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ModuleChatItemReceiveAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the map: imgAvatar is slot 2 and becomes avatar, imgVoiceAnim slot 5,
        // ivVoiceUnread slot 6, llMsgContent slot 3, tv_time slot 1 and tvVoiceTime slot 4. That
        // gives the index order 2, 5, 6, 3, 1, 4.
        super(bindingComponent, root, 0
                , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reads true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so resetting to 0 is the whole bind step.
            mDirtyFlags = 0;
        }
    }
}
