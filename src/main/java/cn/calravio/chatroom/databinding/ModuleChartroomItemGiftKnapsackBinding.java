/*
 * Declares typed handles for the fourteen views of the module_chartroom_item_gift_knapsack layout,
 * from ImageViews and TextViews to FrameLayouts, a HorizontalScrollView and a constraint Group.
 * The static inflate and bind methods all end in either ViewDataBinding.inflateInternal or bind
 * with that layout id. They use the default binding component unless a caller passes one. The
 * concrete subclass finds the views and hands them to the constructor, which stores each one
 * unchanged in a final field, so every handle stays fixed for the binding's lifetime.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleChartroomItemGiftKnapsackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addNum;
    @NonNull
    public final FrameLayout bottomInput;
    @NonNull
    public final ConstraintLayout containerInput;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView giftPrice;
    @NonNull
    public final ImageView giftType;
    @NonNull
    public final Group inputGroup;
    @NonNull
    public final TextView inputNum;
    @NonNull
    public final FrameLayout inputNumLayout;
    @NonNull
    public final TextView packGiftNum;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final ImageView subtract;

    /**
     * Parameters come in name order, not slot order. Each view must reach the parameter with the
     * matching name: addNum and subtract are both ImageViews, and swapping them would compile but
     * bind the wrong views.
     */
    public ModuleChartroomItemGiftKnapsackBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView addNum, FrameLayout bottomInput,
        ConstraintLayout containerInput, ImageView giftImage, TextView giftName, TextView giftPrice,
        ImageView giftType, Group inputGroup, TextView inputNum, FrameLayout inputNumLayout,
        TextView packGiftNum, ConstraintLayout rootLayout, HorizontalScrollView scrollView,
        ImageView subtract) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNum = addNum;
        this.bottomInput = bottomInput;
        this.containerInput = containerInput;
        this.giftImage = giftImage;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.giftType = giftType;
        this.inputGroup = inputGroup;
        this.inputNum = inputNum;
        this.inputNumLayout = inputNumLayout;
        this.packGiftNum = packGiftNum;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.subtract = subtract;
    }

    @NonNull
    public static ModuleChartroomItemGiftKnapsackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the result is a detached root with no
        // parent-derived layout params.
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleChartroomItemGiftKnapsackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        // Passing root with attachToParent false applies the parent's layout params to the new
        // root but leaves adding it to the caller.
        return inflateAttachedWith(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemGiftKnapsackBinding inflateAttachedWith(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
        @Nullable Object extraBindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (ModuleChartroomItemGiftKnapsackBinding)ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_item_gift_knapsack, root, attachToParent, extraBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemGiftKnapsackBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftKnapsackBinding)ViewDataBinding.inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_item_gift_knapsack, null, false, extraBindingComponent);
    }

    public static ModuleChartroomItemGiftKnapsackBinding bind(@NonNull View view) {
        // Wraps an existing view tree from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomItemGiftKnapsackBinding bind(@NonNull View view,
        @Nullable Object extraBindingComponent) {
        return (ModuleChartroomItemGiftKnapsackBinding)bind(extraBindingComponent, view, cn.calravio.chatroom.R.layout.module_chartroom_item_gift_knapsack);
    }
}
