/*
 * Holds the two views of the buddy-game category item, the FrameLayout that is the layout root and
 * a TextView for the category name, and provides static inflate and bind helpers for the
 * module_find_buddy_game_item layout. The short overloads fill in DataBindingUtil's default
 * component and forward to deprecated overloads, which call the library with the layout id and
 * cast the returned binding to this type.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ModuleFindBuddyGameItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    @NonNull
    public final android.widget.TextView tvCategoryName;

    /**
     * Parameter order must match what the Impl passes: rootFrame from slot 0, then
     * tvCategoryName from slot 1.
     */
    public ModuleFindBuddyGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , android.widget.TextView tvCategoryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.tvCategoryName = tvCategoryName;
    }

    //static methods
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding inflateView(@NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding inflateView(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the new rootFrame is not attached and its XML layout params
        // are not applied against any container until the caller adds it.
        return (cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_find_buddy_game_item, null, false, bindingComponent);
    }

    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null. If attachToRoot is true, the inflated frame is added to root, so the
        // caller gets the binding with the view already in the hierarchy.
        return (cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_find_buddy_game_item, root, attachToRoot, bindingComponent);
    }

    public static cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view inflated from this layout rather than creating a new one; the
        // layout id selects which binding the library builds for it.
        return (cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding)bind(bindingComponent, view, cn.calravio.usercenter.R.layout.module_find_buddy_game_item);
    }
}
