/*
 * Holds references to the three views of the module_chartroom_item_interaction_expression layout:
 * an ImageView, a TextView and the ConstraintLayout root. The inflate and bind factories mirror
 * each other. Each short overload fills in DataBindingUtil's default component and forwards to the
 * longer form, and the longest forms cast what ViewDataBinding returns for this layout id. No
 * binding variables exist, so callers fill the views through the fields.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ModuleChartroomItemInteractionExpressionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Called by the subclass once the views are mapped; each final field is set exactly once here.
     */
    public ModuleChartroomItemInteractionExpressionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView giftImage, TextView giftName,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftImage = giftImage;
        this.giftName = giftName;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates with no parent, so the root comes back unattached and the caller must add it to a
     * view tree.
     */
    @NonNull
    public static ModuleChartroomItemInteractionExpressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemInteractionExpressionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return (ModuleChartroomItemInteractionExpressionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_item_interaction_expression, null, false, component);
    }

    /**
     * Passing root lets the inflater resolve layout_ attributes against it; attachToRoot true also
     * adds the view to root.
     */
    @NonNull
    public static ModuleChartroomItemInteractionExpressionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleChartroomItemInteractionExpressionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ModuleChartroomItemInteractionExpressionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.module_chartroom_item_interaction_expression, root, attachToRoot, component);
    }

    /**
     * view must be the root of this layout; uses the default binding component.
     */
    public static ModuleChartroomItemInteractionExpressionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleChartroomItemInteractionExpressionBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ModuleChartroomItemInteractionExpressionBinding)bind(bindingComponent, view, R.layout.module_chartroom_item_interaction_expression);
    }
}
