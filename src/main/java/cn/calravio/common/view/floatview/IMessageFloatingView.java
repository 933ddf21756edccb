/*
 * Declares the chained controller API for the order floating card. Each setter and lifecycle
 * method returns MessageFloatingView so calls can be chained, and getView returns the
 * MessageFloatingMagnetView it holds. A card is chosen as a view instance or a layout id and given
 * layout params. It can then be added, attached to an Activity or FrameLayout, detached or
 * removed.
 */
package cn.calravio.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * Here add takes no argument, unlike the controllers whose add takes an int time.
 */
public interface IMessageFloatingView {
    /**
     * 设置布局参数
     */
    MessageFloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 设置自定义View
     */
    MessageFloatingView customView(MessageFloatingMagnetView customMagnetView);

    /**
     * 设置自定义View
     *
     * @param layoutId layoutId
     */
    MessageFloatingView customView(@LayoutRes int layoutId);

    /**
     * 设置全局监听
     *
     * @param magnetViewListener magnetViewListener
     */
    MessageFloatingView listener(MessageMagnetViewListener magnetViewListener);

    /**
     * 添加
     */
    MessageFloatingView add();

    /**
     * 添加到activity中
     */
    MessageFloatingView attach(Activity targetActivity);

    /**
     * 添加到FrameLayout
     */
    MessageFloatingView attach(FrameLayout targetFrame);

    /**
     * 从Activity中移除
     */
    MessageFloatingView detach(Activity targetActivity);

    /**
     * 从FrameLayout中移除
     */
    MessageFloatingView detach(FrameLayout targetFrame);

    /**
     * 从布局中移除
     */
    MessageFloatingView remove();

    /**
     * 获取Window中的View
     */
    MessageFloatingMagnetView getView();
}
