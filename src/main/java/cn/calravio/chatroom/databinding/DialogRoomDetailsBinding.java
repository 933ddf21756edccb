/*
 * Holds typed references to the tab strip, title container and pager of the dialog_room_details
 * layout. Static methods create the holder either by inflating that layout or by attaching to a
 * view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its WithComponent twin, so every path ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

public abstract class DialogRoomDetailsBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final FrameLayout title;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The concrete subclass finds the three views in the inflated tree and passes them in here;
     * the fields are final, so they are set only once.
     */
    public DialogRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout tabLayout, FrameLayout title, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogRoomDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomDetailsBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the new root is added to parent; parent may be null only if
        // attachToParent is false.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomDetailsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DialogRoomDetailsBinding>inflateInternal(inflater, R.layout.dialog_room_details, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogRoomDetailsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attaching.
        return ViewDataBinding.<DialogRoomDetailsBinding>inflateInternal(inflater, R.layout.dialog_room_details, null, false, component);
    }

    public static DialogRoomDetailsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomDetailsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_room_details inflation, since bind
        // picks the holder class by that layout id.
        return (DialogRoomDetailsBinding)bind(component, view, R.layout.dialog_room_details);
    }
}
