/*
 * Declares the chained controller API for the dispatched-order card. Each configuration and
 * placement method returns MessageFloatingViewSendOrder for chaining. The card comes from a view
 * or a layout id and can be attached to an Activity or FrameLayout, detached or removed. getView
 * returns the MessageFloatingMagnetView it manages.
 */
package cn.calravio.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * add takes no argument here. EnMessageFloatingViewSendOrder calls the remove declared here before
 * it acts on btnLook or close.
 */
public interface IMessageFloatingViewSendOrder {
    /**
     * 设置布局参数
     */
    MessageFloatingViewSendOrder layoutParams(ViewGroup.LayoutParams params);

    /**
     * 设置自定义View
     */
    MessageFloatingViewSendOrder customView(MessageFloatingMagnetView customMagnetView);

    /**
     * 设置自定义View
     *
     * @param layoutId layoutId
     */
    MessageFloatingViewSendOrder customView(@LayoutRes int layoutId);

    /**
     * 设置全局监听
     *
     * @param magnetViewListener magnetViewListener
     */
    MessageFloatingViewSendOrder listener(MessageMagnetViewListener magnetViewListener);

    /**
     * 添加
     */
    MessageFloatingViewSendOrder add();

    /**
     * 添加到activity中
     */
    MessageFloatingViewSendOrder attach(Activity targetActivity);

    /**
     * 添加到FrameLayout
     */
    MessageFloatingViewSendOrder attach(FrameLayout targetFrame);

    /**
     * 从Activity中移除
     */
    MessageFloatingViewSendOrder detach(Activity targetActivity);

    /**
     * 从FrameLayout中移除
     */
    MessageFloatingViewSendOrder detach(FrameLayout targetFrame);

    /**
     * 从布局中移除
     */
    MessageFloatingViewSendOrder remove();

    /**
     * 获取Window中的View
     */
    MessageFloatingMagnetView getView();
}
