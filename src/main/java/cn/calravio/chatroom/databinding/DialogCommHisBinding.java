/*
 * Holds typed references to the views of the common history dialog: a header with close and
 * top-left buttons, a refreshable record list, and an empty-state view. Its static factories
 * either inflate R.layout.dialog_comm_his or wrap a view that already exists.
 * DialogCommHisBindingImpl resolves the views by slot and passes them to the constructor, so
 * callers reach the list via refreshLayout and recyclerView and show emptyView when there are no
 * records.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogCommHisBinding extends ViewDataBinding {

    /**
     * 关闭按钮
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * 空页面提示图片
     */
    @NonNull
    public final ImageView emptyImage;

    /**
     * 空页面提示文字
     */
    @NonNull
    public final TextView emptyText;

    /**
     * 空页面布局
     */
    @NonNull
    public final LinearLayout emptyView;

    /**
     * 记录列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 下拉刷新布局
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;

    /**
     * 左上角按钮
     */
    @NonNull
    public final TextView topLeftButton;

    /**
     * 标题分割线
     */
    @NonNull
    public final View topLine;

    /**
     * The order of the arguments must match the subclass call. The three TextView arguments
     * (emptyText, titleText, topLeftButton) could be swapped without a compile error, so this
     * order has to be kept.
     */
    public DialogCommHisBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView closeButton, ImageView emptyImage, TextView emptyText, LinearLayout emptyView,
                                           RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText,
                                           TextView topLeftButton, View topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.topLeftButton = topLeftButton;
        this.topLine = topLine;
    }

    /**
     * Takes the default component from DataBindingUtil and forwards.
     */
    @NonNull
    public static DialogCommHisBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the history layout under root, attaching it only if attachToRoot is true, and casts
     * the binding that inflateInternal returns.
     */
    @NonNull
    @Deprecated
    public static DialogCommHisBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogCommHisBinding) inflateInternal(inflater, R.layout.dialog_comm_his, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the root stays detached and gets no parent layout params.
     */
    @NonNull
    public static DialogCommHisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false leave the tree detached; the caller must add getRoot() somewhere.
        return (DialogCommHisBinding) inflateInternal(inflater, R.layout.dialog_comm_his, null, false, component);
    }

    /**
     * Wraps a view already inflated from the history layout.
     */
    public static DialogCommHisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommHisBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class; the cast assumes the view came from this
        // layout.
        return (DialogCommHisBinding)bind(component, view, R.layout.dialog_comm_his);
    }

}
