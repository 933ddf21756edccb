/*
 * Typed access to the nine views of the skill_edit_image layout: a Button, a FrameLayout, an
 * ImageView, an AppCompatImageView, three LinearLayouts and two TextViews. Each inflate overload
 * and the one-argument bind fill in the default binding component. They delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The concrete
 * subclass they return passes the looked-up views into the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivitySkillEditImageBinding extends ViewDataBinding {
    /**
     * Shares the field name btnMyTradeUnion with the skill_edit_content binding but belongs to a
     * different layout.
     */
    @NonNull
    public final Button btnMyTradeUnion;
    @NonNull
    public final FrameLayout flSkillPhoto;
    @NonNull
    public final ImageView imgSkill;
    /**
     * Typed as AppCompatImageView, unlike imgSkill, which is a plain ImageView.
     */
    @NonNull
    public final AppCompatImageView imgSkillPhoto;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final LinearLayout llSkillPhoto;
    @NonNull
    public final TextView tvAdeptTimbreStatus;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views in alphabetical field order; the subclass supplies them from slots 4, 5, 2, 7,
     * 1, 8, 6, 9 and 3, in that order.
     */
    public ModuleUsercenterActivitySkillEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnMyTradeUnion2, FrameLayout flSkillPhoto2, ImageView imgSkill2, AppCompatImageView imgSkillPhoto2, LinearLayout llBack2, LinearLayout llLevel2, LinearLayout llSkillPhoto2, TextView tvAdeptTimbreStatus2, TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMyTradeUnion = btnMyTradeUnion2;
        this.flSkillPhoto = flSkillPhoto2;
        this.imgSkill = imgSkill2;
        this.imgSkillPhoto = imgSkillPhoto2;
        this.llBack = llBack2;
        this.llLevel = llLevel2;
        this.llSkillPhoto = llSkillPhoto2;
        this.tvAdeptTimbreStatus = tvAdeptTimbreStatus2;
        this.tvTitle = tvTitle2;
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ModuleUsercenterActivitySkillEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root; false only borrows root's layout
     * params.
     */
    @NonNull
    public static ModuleUsercenterActivitySkillEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySkillEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillEditImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_skill_edit_image, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySkillEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillEditImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_skill_edit_image, null, false, component);
    }

    /**
     * Expects a view already inflated from skill_edit_image; it does not inflate anything.
     */
    public static ModuleUsercenterActivitySkillEditImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component.
     */
    @Deprecated
    public static ModuleUsercenterActivitySkillEditImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillEditImageBinding) bind(component, view, R.layout.module_usercenter_activity_skill_edit_image);
    }
}
