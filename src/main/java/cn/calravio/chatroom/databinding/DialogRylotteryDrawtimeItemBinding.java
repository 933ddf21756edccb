/*
 * Declares the typed binding for the draw time item layout, whose only exposed view is a
 * RadiusTextView. The static bind overloads attach to a view already inflated from
 * R.layout.dialog_rylottery_drawtime_item, and the inflate overloads create that view. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its component-taking twin, so all paths reach the base class's bind or
 * inflateInternal with the same layout id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogRylotteryDrawtimeItemBinding extends ViewDataBinding {

    public static DialogRylotteryDrawtimeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static DialogRylotteryDrawtimeItemBinding bind(@NonNull View view, @Nullable Object local_component) {


        return (DialogRylotteryDrawtimeItemBinding)bind(local_component, view, R.layout.dialog_rylottery_drawtime_item);
    }

    @NonNull
    public static DialogRylotteryDrawtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRylotteryDrawtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object local_component) {

        // Passes a null parent and attachToRoot false, so the view comes back detached and without
        // layout params from any parent.
        return (DialogRylotteryDrawtimeItemBinding)inflateInternal(inflater, R.layout.dialog_rylottery_drawtime_item, null, false, local_component);
    }

    @NonNull
    public static DialogRylotteryDrawtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRylotteryDrawtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object local_component) {

        return (DialogRylotteryDrawtimeItemBinding)inflateInternal(inflater, R.layout.dialog_rylottery_drawtime_item, root, attachToRoot, local_component);
    }
    /**
     * Assigned once in the constructor. In the concrete binding this is the layout's root view
     * itself.
     */
    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusTextView drawTimeText;

    public DialogRylotteryDrawtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.calravio.common.view.radius.widget.RadiusTextView drawTimeText
        ) {
        // _localFieldCount sizes the base class's table of observed fields; the concrete binding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);


        this.drawTimeText = drawTimeText;
    }
}
