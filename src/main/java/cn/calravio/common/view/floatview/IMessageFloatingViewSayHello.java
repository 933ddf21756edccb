/*
 * Declares the chained controller API for the greeting card. Each configuration and placement
 * method returns MessageFloatingViewSayHello, so calls can be chained. The card is given as a view
 * or a layout id, then attached to an Activity or FrameLayout, or added. getView returns the
 * MessageFloatingMagnetView being managed.
 */
package cn.calravio.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * add takes an int time; EnMessageFloatingViewSayhello's close and btnLook both call the remove
 * declared here.
 */
public interface IMessageFloatingViewSayHello {
    /**
     * 设置布局参数
     */
    MessageFloatingViewSayHello layoutParams(ViewGroup.LayoutParams params);

    /**
     * 设置自定义View
     */
    MessageFloatingViewSayHello customView(MessageFloatingMagnetView customMagnetView);

    /**
     * 设置自定义View
     *
     * @param layoutId layoutId
     */
    MessageFloatingViewSayHello customView(@LayoutRes int layoutId);

    /**
     * 设置全局监听
     *
     * @param magnetViewListener magnetViewListener
     */
    MessageFloatingViewSayHello listener(MessageMagnetViewListener magnetViewListener);

    /**
     * 添加
     */
    MessageFloatingViewSayHello add(int time);

    /**
     * 添加到activity中
     */
    MessageFloatingViewSayHello attach(Activity targetActivity);

    /**
     * 添加到FrameLayout
     */
    MessageFloatingViewSayHello attach(FrameLayout targetFrame);

    /**
     * 从Activity中移除
     */
    MessageFloatingViewSayHello detach(Activity targetActivity);

    /**
     * 从FrameLayout中移除
     */
    MessageFloatingViewSayHello detach(FrameLayout targetFrame);

    /**
     * 从布局中移除
     */
    MessageFloatingViewSayHello remove();

    /**
     * 获取Window中的View
     */
    MessageFloatingMagnetView getView();
}
