/*
 * Holds typed references to the views of the R.layout.module_chartroom_dialog_gift2 layout, with
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * casts the result. The concrete object therefore comes from the data binding mapper registered
 * for the layout, such as ModuleChartroomDialogGift2BindingImpl below. Callers then reach views
 * through the fields instead of calling findViewById.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.ScrollTextView;
import cn.calravio.common.view.radius.widget.RadiusFrameLayout;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

/**
 * Abstract, so only a subclass that has already located every view can build it; the fields are
 * fixed once the constructor returns.
 */
public abstract class ModuleChartroomDialogGift2Binding extends ViewDataBinding {


    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusFrameLayout bgSelect;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    @NonNull
    public final android.widget.FrameLayout btnSelectAll;

    @NonNull
    public final CheckBox btnSelectCheckBox;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final TextView btnUnselect;

    @NonNull
    public final ImageView buttonDesc;

    @NonNull
    public final ImageView buttonSyntheticGit;

    @NonNull
    public final android.widget.FrameLayout flRule;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView giftCombines;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gitTopRecyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout giveGiftContainer;

    @NonNull
    public final ImageView howToPlayImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout howToPlayLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout howToPlayShadow;

    @NonNull
    public final ImageView imageZS;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFirstFullOfCourtesy;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leftLayout;

    @NonNull
    public final LinearLayout llGZZSCount;

    @NonNull
    public final LinearLayout singlePerson;

    @NonNull
    public final ImageView singlePersonImage;

    @NonNull
    public final TextView singlePersonName;

    @NonNull
    public final androidx.legacy.widget.Space space;

    @NonNull
    public final cn.calravio.common.view.tablayout.SlidingTabLayout tabLayout;

    @NonNull
    public final cn.calravio.chatroom.view.ScrollTextView textDec;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final TextView textSongGei;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textZSCount;

    @NonNull
    public final TextView tvGZZSCount;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in the alphabetical order of the field names, not in layout order, and a
     * subclass must pass them in that same order; two neighbouring parameters of the same type,
     * such as btnSend and btnUnselect, would silently swap if reversed.
     */
    public ModuleChartroomDialogGift2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusFrameLayout bgSelect, ConstraintLayout bottomLayout, FrameLayout btnSelectAll,
        CheckBox btnSelectCheckBox, TextView btnSend, TextView btnUnselect, ImageView buttonDesc,
        ImageView buttonSyntheticGit, FrameLayout flRule, RecyclerView giftCombines,
        ImageView giftImage, RecyclerView gitTopRecyclerView, ConstraintLayout giveGiftContainer,
        ImageView howToPlayImage, ConstraintLayout howToPlayLayout, ConstraintLayout howToPlayShadow,
        ImageView imageZS, AppCompatImageView ivFirstFullOfCourtesy, ConstraintLayout leftLayout,
        LinearLayout llGZZSCount, LinearLayout singlePerson, ImageView singlePersonImage,
        TextView singlePersonName, Space space, SlidingTabLayout tabLayout, ScrollTextView textDec,
        TextView textNum, TextView textSongGei, TextView textTime, TextView textZSCount,
        TextView tvGZZSCount, ViewPager viewPager) {
        // _localFieldCount is the number of observable fields the base class watches;
        // ModuleChartroomDialogGift2BindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSelect = bgSelect;
        this.bottomLayout = bottomLayout;
        this.btnSelectAll = btnSelectAll;
        this.btnSelectCheckBox = btnSelectCheckBox;
        this.btnSend = btnSend;
        this.btnUnselect = btnUnselect;
        this.buttonDesc = buttonDesc;
        this.buttonSyntheticGit = buttonSyntheticGit;
        this.flRule = flRule;
        this.giftCombines = giftCombines;
        this.giftImage = giftImage;
        this.gitTopRecyclerView = gitTopRecyclerView;
        this.giveGiftContainer = giveGiftContainer;
        this.howToPlayImage = howToPlayImage;
        this.howToPlayLayout = howToPlayLayout;
        this.howToPlayShadow = howToPlayShadow;
        this.imageZS = imageZS;
        this.ivFirstFullOfCourtesy = ivFirstFullOfCourtesy;
        this.leftLayout = leftLayout;
        this.llGZZSCount = llGZZSCount;
        this.singlePerson = singlePerson;
        this.singlePersonImage = singlePersonImage;
        this.singlePersonName = singlePersonName;
        this.space = space;
        this.tabLayout = tabLayout;
        this.textDec = textDec;
        this.textNum = textNum;
        this.textSongGei = textSongGei;
        this.textTime = textTime;
        this.textZSCount = textZSCount;
        this.tvGZZSCount = tvGZZSCount;
        this.viewPager = viewPager;
    }

    /**
     * Uses the app-wide default binding component, which is null unless
     * DataBindingUtil.setDefaultComponent has been called.
     */
    public static ModuleChartroomDialogGift2Binding bind(@NonNull View r) {
        return bind(r, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomDialogGift2Binding bind(@NonNull View r, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up the binding class registered for this layout id and builds
        // it over the existing view r, so r must come from module_chartroom_dialog_gift2 for the
        // cast to hold.
        return (ModuleChartroomDialogGift2Binding)bind(bindingComponent, r, R.layout.module_chartroom_dialog_gift2);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload at the end
     * of the class.
     */
    @NonNull
    public static ModuleChartroomDialogGift2Binding inflate(@NonNull LayoutInflater r) {
        return inflate(r, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a root and attachToRoot false, root only supplies LayoutParams for the inflated tree;
     * with attachToRoot true the tree is also added to root.
     */
    @NonNull
    public static ModuleChartroomDialogGift2Binding inflate(@NonNull LayoutInflater r, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(r, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomDialogGift2Binding inflate(@NonNull LayoutInflater r, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates and binds in one call, so the returned object already holds
        // every view.
        return (ModuleChartroomDialogGift2Binding)ViewDataBinding.inflateInternal(r, R.layout.module_chartroom_dialog_gift2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomDialogGift2Binding inflate(@NonNull LayoutInflater r, @Nullable Object bindingComponent) {
        // A null parent means layout_ attributes on the layout's root element are not turned into
        // LayoutParams until the view is added to a parent.
        return (ModuleChartroomDialogGift2Binding)ViewDataBinding.inflateInternal(r, R.layout.module_chartroom_dialog_gift2, null, false, bindingComponent);
    }
}
