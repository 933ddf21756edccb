/*
 * Typed access to the thirteen views of the skill_appraise_details layout, among them a
 * SmartRefreshLayout, a RecyclerView, an AppCompatImageView and several TextViews and
 * LinearLayouts. Every inflate overload and the one-argument bind fill in the default binding
 * component. They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The object returned is the concrete subclass, whose constructor sets each field
 * once.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivitySkillAppraiseDetailsBinding extends ViewDataBinding {
    /**
     * A plain View, so no view-specific methods are reachable through this field without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView imgAppraise;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llEmptyView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Filled from slot 1 of the lookup, which has no id entry in the subclass's map.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvAppraiseNum;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvMedium;
    @NonNull
    public final TextView tvServicePeopleNum;
    @NonNull
    public final TextView tvVeryBad;

    /**
     * Parameters follow alphabetical field order, not slot order; the subclass reorders the lookup
     * slots to fit, e.g. divider2 gets bindings[5].
     */
    public ModuleUsercenterActivitySkillAppraiseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider2, AppCompatImageView imgAppraise2, LinearLayout llBack2, LinearLayout llEmptyView2, RecyclerView recyclerView2, SmartRefreshLayout refreshLayout2, TextView tvAll2, TextView tvAppraiseNum2, TextView tvGood2, TextView tvGrade2, TextView tvMedium2, TextView tvServicePeopleNum2, TextView tvVeryBad2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider2;
        this.imgAppraise = imgAppraise2;
        this.llBack = llBack2;
        this.llEmptyView = llEmptyView2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.tvAll = tvAll2;
        this.tvAppraiseNum = tvAppraiseNum2;
        this.tvGood = tvGood2;
        this.tvGrade = tvGrade2;
        this.tvMedium = tvMedium2;
        this.tvServicePeopleNum = tvServicePeopleNum2;
        this.tvVeryBad = tvVeryBad2;
    }

    /**
     * Inflates detached from any parent, using the default component.
     */
    @NonNull
    public static ModuleUsercenterActivitySkillAppraiseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned binding's root is
     * not added to it.
     */
    @NonNull
    public static ModuleUsercenterActivitySkillAppraiseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component instead of the default.
     */
    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySkillAppraiseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillAppraiseDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_skill_appraise_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySkillAppraiseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillAppraiseDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_skill_appraise_details, null, false, component);
    }

    /**
     * Expects a view inflated from skill_appraise_details; the cast assumes the binding built for
     * it is of this type.
     */
    public static ModuleUsercenterActivitySkillAppraiseDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivitySkillAppraiseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillAppraiseDetailsBinding) bind(component, view, R.layout.module_usercenter_activity_skill_appraise_details);
    }
}
