/*
 * Gives typed access to five views of the dialog_reward_result layout: three AppCompatImageViews,
 * an AppCompatButton and a RecyclerView. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each overload
 * lacking a component supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated form that takes one.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRewardResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatImageView dialogBg;
    @NonNull
    public final AppCompatImageView dialogTitle;
    @NonNull
    public final AppCompatButton oneMoreRound;
    @NonNull
    public final RecyclerView rewardRecyclerView;

    /**
     * Views arrive by position in the order close, dialogBg, dialogTitle, oneMoreRound,
     * rewardRecyclerView. The subclass passes its array slots in this same order, so both lists
     * must change together.
     */
    public DialogRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView close, AppCompatImageView dialogBg, AppCompatImageView dialogTitle,
            AppCompatButton oneMoreRound, RecyclerView rewardRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.dialogBg = dialogBg;
        this.dialogTitle = dialogTitle;
        this.oneMoreRound = oneMoreRound;
        this.rewardRecyclerView = rewardRecyclerView;
    }

    @NonNull
    public static DialogRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, inflation uses a null root and does not attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRewardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends layout params; the inflated view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogRewardResultBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_reward_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRewardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogRewardResultBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.dialog_reward_result, null, false, component);
    }

    public static DialogRewardResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRewardResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind helper returns plain ViewDataBinding.
        return (DialogRewardResultBinding)bind(component, view, cn.calravio.chatroom.R.layout.dialog_reward_result);
    }
}
