/*
 * Declares the chained controller API for the order-skill card. Every method except getView
 * returns MessageFloatingViewOrderSkill, so configuration and placement can be written as one
 * chain. A card can be placed in an Activity or a FrameLayout and later detached or removed.
 * getView returns the held MessageFloatingMagnetView.
 */
package cn.calravio.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * add takes an int time, which this interface leaves to the implementation.
 * EnMessageFloatingViewOrderSkill removes its card through the remove declared here.
 */
public interface IMessageFloatingViewOrderSkill {
    /**
     * 设置布局参数
     */
    MessageFloatingViewOrderSkill layoutParams(ViewGroup.LayoutParams params);

    /**
     * 设置自定义View
     */
    MessageFloatingViewOrderSkill customView(MessageFloatingMagnetView customMagnetView);

    /**
     * 设置自定义View
     *
     * @param layoutId layoutId
     */
    MessageFloatingViewOrderSkill customView(@LayoutRes int layoutId);

    /**
     * 设置全局监听
     *
     * @param magnetViewListener magnetViewListener
     */
    MessageFloatingViewOrderSkill listener(MessageMagnetViewListener magnetViewListener);

    /**
     * 添加
     */
    MessageFloatingViewOrderSkill add(int time);

    /**
     * 添加到activity中
     */
    MessageFloatingViewOrderSkill attach(Activity targetActivity);

    /**
     * 添加到FrameLayout
     */
    MessageFloatingViewOrderSkill attach(FrameLayout targetFrame);

    /**
     * 从Activity中移除
     */
    MessageFloatingViewOrderSkill detach(Activity targetActivity);

    /**
     * 从FrameLayout中移除
     */
    MessageFloatingViewOrderSkill detach(FrameLayout targetFrame);

    /**
     * 从布局中移除
     */
    MessageFloatingViewOrderSkill remove();

    /**
     * 获取Window中的View
     */
    MessageFloatingMagnetView getView();
}
