/*
 * Declares the chained controller API for the chat-message card. The configuration, attach,
 * detach, remove and add methods return MessageFloatingView2, so one statement can pick the card,
 * set params and a listener, and place it. The card is given either as a MessageFloatingMagnetView
 * or as a layout id. getView returns the card the controller currently holds.
 */
package cn.calravio.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * add takes an int time, and its meaning is left to the implementing class.
 */
public interface IMessageFloatingView2 {
    /**
     * 设置布局参数
     */
    MessageFloatingView2 layoutParams(ViewGroup.LayoutParams params);

    /**
     * 设置自定义View
     */
    MessageFloatingView2 customView(MessageFloatingMagnetView customMagnetView);

    /**
     * 设置自定义View
     *
     * @param layoutId layoutId
     */
    MessageFloatingView2 customView(@LayoutRes int layoutId);

    /**
     * 设置全局监听
     *
     * @param magnetViewListener magnetViewListener
     */
    MessageFloatingView2 listener(MessageMagnetViewListener magnetViewListener);

    /**
     * 添加
     */
    MessageFloatingView2 add(int time);

    /**
     * 添加到activity中
     */
    MessageFloatingView2 attach(Activity targetActivity);

    /**
     * 添加到FrameLayout
     */
    MessageFloatingView2 attach(FrameLayout targetFrame);

    /**
     * 从Activity中移除
     */
    MessageFloatingView2 detach(Activity targetActivity);

    /**
     * 从FrameLayout中移除
     */
    MessageFloatingView2 detach(FrameLayout targetFrame);

    /**
     * 从布局中移除
     */
    MessageFloatingView2 remove();

    /**
     * 获取Window中的View
     */
    MessageFloatingMagnetView getView();
}
