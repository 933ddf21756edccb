/*
 * Holds typed references to the views of the PK panel dialog that carry ids, and offers static
 * factories that produce such a binding. All inflate overloads end in inflateInternal with
 * R.layout.dialog_chart_room_pk_panel, while the bind overloads wrap a view that is already
 * inflated. The subclass DialogChartRoomPkPanelBindingImpl looks the views up by index and hands
 * them to the constructor here. The view fields are final and set once, so callers read them
 * directly, for example refreshLayout and recyclerView for the list and emptyView for the no-data
 * state.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * PK面板 对话框 布局
 */
public abstract class DialogChartRoomPkPanelBinding extends ViewDataBinding {

    /**
     * 关闭按钮
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * 分割线
     */
    @NonNull
    public final View centerLine;

    /**
     * PK时长列表
     */
    @NonNull
    public final RecyclerView durationRecyclerView;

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
     * 搜索框布局
     */
    @NonNull
    public final ConstraintLayout inputSearchLayout;

    /**
     * 搜索框输入框
     */
    @NonNull
    public final EditText inputSearchEditText;

    /**
     * 主题输入框
     */
    @NonNull
    public final EditText inputSubjectEditText;

    /**
     * 主题输入框布局
     */
    @NonNull
    public final ConstraintLayout inputSubjectLayout;

    /**
     * 对话框外部区域
     */
    @NonNull
    public final View outsideView;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 下拉刷新布局
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * 搜索图标
     */
    @NonNull
    public final ImageView searchIcon;

    /**
     * 附标题
     */
    @NonNull
    public final TextView subText;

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
     * Views arrive in the same order as the field list, and the subclass must pass them in exactly
     * this order. Several parameters share a type (two RecyclerViews, three Views, five
     * TextViews), so swapping two of them still compiles but points a field at the wrong view. The
     * subclass passes 0 for _localFieldCount, so no observable fields are watched.
     */
    public DialogChartRoomPkPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView closeButton, View centerLine, RecyclerView durationRecyclerView,
                                            ImageView emptyImage, TextView emptyText, LinearLayout emptyView,
                                            ConstraintLayout inputSearchLayout, EditText inputSearchEditText,
                                            EditText inputSubjectEditText, ConstraintLayout inputSubjectLayout,
                                            View outsideView, RecyclerView recyclerView,
                                            SmartRefreshLayout refreshLayout, ImageView searchIcon,
                                            TextView subText, TextView titleText, TextView topLeftButton, View topLine) {
        // Gives ViewDataBinding the component, the root view it later returns from getRoot(), and
        // the number of watched fields; the view fields are assigned only after this.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.centerLine = centerLine;
        this.durationRecyclerView = durationRecyclerView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.inputSearchLayout = inputSearchLayout;
        this.inputSearchEditText = inputSearchEditText;
        this.inputSubjectEditText = inputSubjectEditText;
        this.inputSubjectLayout = inputSubjectLayout;
        this.outsideView = outsideView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchIcon = searchIcon;
        this.subText = subText;
        this.titleText = titleText;
        this.topLeftButton = topLeftButton;
        this.topLine = topLine;
    }

    /**
     * Usual entry point: it takes the default component from DataBindingUtil and forwards to the
     * four-argument overload.
     */
    @NonNull
    public static DialogChartRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the PK panel layout under root, attaching it only when attachToRoot
     * is true, and returns the binding created for that layout id, which is then cast to this
     * type.
     */
    @NonNull
    @Deprecated
    public static DialogChartRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogChartRoomPkPanelBinding) inflateInternal(inflater, R.layout.dialog_chart_room_pk_panel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent view. With a null parent, LayoutInflater cannot apply the root's
     * layout_ attributes until the root is added to a container.
     */
    @NonNull
    public static DialogChartRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChartRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false so that the new view tree stays detached; the caller must add
        // binding.getRoot() to a window or a parent itself.
        return (DialogChartRoomPkPanelBinding) inflateInternal(inflater, R.layout.dialog_chart_room_pk_panel, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from the PK panel layout, using the default
     * component, instead of inflating a new tree.
     */
    public static DialogChartRoomPkPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChartRoomPkPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to create for the view; the cast
        // assumes the view comes from this layout.
        return (DialogChartRoomPkPanelBinding)bind(component, view, R.layout.dialog_chart_room_pk_panel);
    }
}
