/*
 * Concrete binding for dialog_room_settings. One mapBindings pass collects the root and the 29
 * id-tagged views into an array, the constructor casts each slot to its field type and passes it
 * to the parent, and the binding then registers itself on the root view. No variables or
 * expressions are bound, so rebinding only tracks one dirty bit: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. mDirtyFlags is
 * read and written under the instance lock.
 */
package cn.calravio.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

public class DialogRoomSettingsBindingImpl extends DialogRoomSettingsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 29 in the order listed, and slot 0 is kept for the root,
        // which is why the array size passed to mapBindings is 30.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.topLeftButton, 3);
        sViewsWithIds.put(R.id.topLine, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.roomImage, 6);
        sViewsWithIds.put(R.id.arrowRight, 7);
        sViewsWithIds.put(R.id.roomId, 8);
        sViewsWithIds.put(R.id.btnRoomName, 9);
        sViewsWithIds.put(R.id.roomNameString, 10);
        sViewsWithIds.put(R.id.arrowRight03, 11);
        sViewsWithIds.put(R.id.btnRoomGameplay, 12);
        sViewsWithIds.put(R.id.gameplayString, 13);
        sViewsWithIds.put(R.id.arrowRight05, 14);
        sViewsWithIds.put(R.id.btnRoomPsw, 15);
        sViewsWithIds.put(R.id.roomPswSDec, 16);
        sViewsWithIds.put(R.id.roomPswSwB, 17);
        sViewsWithIds.put(R.id.btnWelcome, 18);
        sViewsWithIds.put(R.id.welcome, 19);
        sViewsWithIds.put(R.id.arrowRight02, 20);
        sViewsWithIds.put(R.id.btnBackground, 21);
        sViewsWithIds.put(R.id.backgroundName, 22);
        sViewsWithIds.put(R.id.arrowRight01, 23);
        sViewsWithIds.put(R.id.btnScreen, 24);
        sViewsWithIds.put(R.id.screenSwitchButton, 25);
        sViewsWithIds.put(R.id.btnScreenPic, 26);
        sViewsWithIds.put(R.id.screenPicSwitchButton, 27);
        sViewsWithIds.put(R.id.btnRecommend, 28);
        sViewsWithIds.put(R.id.recommendSwitchButton, 29);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRoomSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills each slot by looking up the view's id in
        // sViewsWithIds, and sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public DialogRoomSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count, which agrees with onFieldChange never reporting
        // a change. Each cast must match the parent parameter at its position: arrowRight takes
        // slot 7 and arrowRight01 takes slot 23, because parameters follow field names while slots
        // follow sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[17]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[25]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root view itself, typed as a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, and setRootTag then records this binding on the view
        // so it can be found from that root later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so a rebind is requested as soon as the object
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit 0x1 is used, since there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inside this call.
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
        // Accepts any variableId and discards the value, because the class has no variable field
        // to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings returns false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
