/*
 * Typed access to the six views of the skill_edit_content layout: a Button, an ImageView, an
 * EditText, two TextViews and the llBack LinearLayout. The inflate overloads and the one-argument
 * bind add the default binding component. They delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, which return the concrete subclass with the fields
 * set.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivitySkillEditContentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMyTradeUnion;
    @NonNull
    public final ImageView imgSkill;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final TextView tvContentSize;
    @NonNull
    public final TextView tvTitle;
    /**
     * The only editable view here; the binding attaches no listener to it, so callers read its
     * text directly.
     */
    @NonNull
    public final EditText txtSkillIntroduction;

    /**
     * Stores the views in alphabetical field order; the subclass maps slot 4 to btnMyTradeUnion2
     * and slot 5 to txtSkillIntroduction2.
     */
    public ModuleUsercenterActivitySkillEditContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnMyTradeUnion2, ImageView imgSkill2, LinearLayout llBack2, TextView tvContentSize2, TextView tvTitle2, EditText txtSkillIntroduction2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMyTradeUnion = btnMyTradeUnion2;
        this.imgSkill = imgSkill2;
        this.llBack = llBack2;
        this.tvContentSize = tvContentSize2;
        this.tvTitle = tvTitle2;
        this.txtSkillIntroduction = txtSkillIntroduction2;
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ModuleUsercenterActivitySkillEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root the inflated layout gets no parent layout params.
     */
    @NonNull
    public static ModuleUsercenterActivitySkillEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySkillEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillEditContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_skill_edit_content, root, attachToRoot, component);
    }

    /**
     * Deprecated; same as passing a null root with attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ModuleUsercenterActivitySkillEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillEditContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_skill_edit_content, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ModuleUsercenterActivitySkillEditContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivitySkillEditContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleUsercenterActivitySkillEditContentBinding) bind(component, view, R.layout.module_usercenter_activity_skill_edit_content);
    }
}
