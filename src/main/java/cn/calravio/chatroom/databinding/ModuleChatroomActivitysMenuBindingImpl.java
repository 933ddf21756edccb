/*
 * Gives typed access to the views of one chat room layout, whose tree has 26 binding slots. The
 * static id table tells mapBindings which slot each view id fills. The second constructor casts
 * every slot and passes them, in a fixed order, to the superclass. It then marks the binding
 * dirty. The binding holds no variables or observed fields, so a rebind pass only clears the dirty
 * flag. hasPendingBindings therefore reports true from construction until the first
 * executeBindings.
 */
package cn.calravio.chatroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public class ModuleChatroomActivitysMenuBindingImpl extends ModuleChatroomActivitysMenuBinding  {

    /**
     * Stays null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is absent because it holds
        // the root view. For example, R.id.banner lands in slot 23, which the constructor casts to
        // a Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.rightMenu, 2);
        sViewsWithIds.put(R.id.pkLayout, 3);
        sViewsWithIds.put(R.id.pkBgLayout, 4);
        sViewsWithIds.put(R.id.fromRoomImg, 5);
        sViewsWithIds.put(R.id.toRoomImg, 6);
        sViewsWithIds.put(R.id.pKIcon, 7);
        sViewsWithIds.put(R.id.countdownText, 8);
        sViewsWithIds.put(R.id.pkValLayout, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.textPkValL, 13);
        sViewsWithIds.put(R.id.textPkValR, 14);
        sViewsWithIds.put(R.id.clMicList, 15);
        sViewsWithIds.put(R.id.tvMicUnReadNumber, 16);
        sViewsWithIds.put(R.id.redPacketSlot, 17);
        sViewsWithIds.put(R.id.redImage, 18);
        sViewsWithIds.put(R.id.redEnNum, 19);
        sViewsWithIds.put(R.id.passwordRedPacketEntry, 20);
        sViewsWithIds.put(R.id.furnaceBanner, 21);
        sViewsWithIds.put(R.id.luckyWheelBanner, 22);
        sViewsWithIds.put(R.id.banner, 23);
        sViewsWithIds.put(R.id.activityBannerFlow, 24);
        sViewsWithIds.put(R.id.ivMessageExpand, 25);
    }
    /**
     * The root from slot 0, held in this class rather than passed to the superclass.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor then narrows it to 0x1 through invalidateAll.
     * Any non-zero value means a rebind is pending. Reads and writes happen while holding this
     * object's monitor.
     */
    public long dirtyFlags = -1L;
    /**
     * The slot count 26 must cover the highest slot in sViewsWithIds, which is 25 for
     * ivMessageExpand. A smaller array would have no room for that view.
     */
    public ModuleChatroomActivitysMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ModuleChatroomActivitysMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass parameter order. Each index
        // must also agree with the id table; for example, bindings[24] is activityBannerFlow cast
        // to Flow. The leading 0 is the number of locally observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (com.youth.banner.Banner) bindings[23]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[5]
            , (com.youth.banner.Banner) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (com.youth.banner.Banner) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (cn.calravio.chatroom.view.PasswordRedPacketEntryView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (cn.calravio.common.view.tablayout.MsgView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (cn.calravio.common.view.radius.widget.RadiusImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that data binding left on the root during inflation. setRootTag then
        // attaches this binding to the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Only resets dirtyFlags, since there are no variables or expressions to write into the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    /**
     * Sets the single dirty bit under the lock, then requests a rebind pass, which later ends in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as the writers, so a caller sees the reset made by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id yet stores nothing, because this class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: the local field count passed to the superclass is 0, so no observed field can
     * trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
