/*
 * Lets the user drag this frame layout inside its parent while a short press still acts as a
 * click. A down event records the touch point, the parent's size and window top, and the time.
 * Each move shifts the view by the finger's change, clamped inside the parent. An up event either
 * clicks or, when snapEnabled is set and the view was dragged, animates the view to the nearer
 * side edge.
 */
package com.galnoto.guoguo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class FirstRechargeFrameLayout extends FrameLayout {

    public boolean enabled;

    public float touchX;
    public float touchY;

    public final String tag = "AttachButton";

    public boolean moved = false;

    /**
     * Defaults to false, so edge snapping after a drag happens only if a caller sets it.
     */
    public boolean snapEnabled;


    public int parentWidth = 0;

    public int parentHeight = 0;

    public int parentTop = 0;

    public long touchDownTime = 0;

    /**
     * @param context 上下文
     */
    public FirstRechargeFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param attrs   属性
     */
    public FirstRechargeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 默认定义样式
     */
    public FirstRechargeFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getRawX();  // 触点到屏幕左边的长度
        float touchY = event.getRawY();  // 触点到屏幕上的长度
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moved = false;  // 复位
                this.touchX = touchX;  // 触点到屏幕左边的长度
                this.touchY = touchY;  // 触点到屏幕上的长度
                ViewGroup group = (ViewGroup) getParent();
                if (group != null) {
                    int[] location = new int[2];
                    group.getLocationInWindow(location);
                    // 获取父类高度
                    parentHeight = group.getMeasuredHeight();
                    // 获取父类宽度
                    parentWidth = group.getMeasuredWidth();
                    // 获取父类上边到屏幕上边顶部的高度
                    parentTop = location[1];
                }

                touchDownTime = System.currentTimeMillis();  // 系统时间
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are checked against the parent's size and window top. A
                // move outside is skipped without updating the stored point, so the next accepted
                // move applies the whole distance since the last accepted one.
                if ((touchX < 0 || touchX > parentWidth) || (touchY < parentTop || touchY > parentTop + parentHeight)) {
                    break;
                }
                float distanceX = touchX - this.touchX;  // 横坐标移动的距离
                float distanceY = touchY - this.touchY;  // 纵坐标移动的距离
                // Once a move of 2 px or more is seen, moved stays true until the next down. For
                // example, dx 1 and dy 1 give about 1.41 and leave it false, while dx 3 and dy 0
                // set it.
                if (!moved) {
                    // 如果不是移动了才执行
                    if (Math.sqrt(distanceX * distanceX + distanceY * distanceY) < 2) {
                        moved = false;  // 没有移动
                    } else {
                        moved = true;  // 已经移动
                    }
                }
                float x = getX();  // 控件左上角x坐标。距离外层左边的距离
                float y = getY();  // 控件左上角y坐标。距离外层上边的距离
                float newX = x + distanceX;  // x坐标会被移动
                float newY = y + distanceY;  // y坐标会被移动
                // Example: parent width 1080 and view width 200 give maxX 880, so a newX of 950
                // becomes 880 and -15 becomes 0.
                float maxX = parentWidth - getWidth();  // 实际移动图像左边从0到maxX
                float maxY = parentHeight - getHeight();
                if (newX < 0) {
                    newX = 0;
                } else {
                    newX = Math.min(newX, maxX);
                }
                if (newY < 0) {
                    newY = 0;
                } else {
                    newY = Math.min(newY, maxY);
                }
                setX(newX);  // 悬浮按钮往左/右移动
                setY(newY);  // 悬浮按钮上下移动
                // Storing the current point makes the next move's distance a per-event delta.
                this.touchX = touchX;  // 将当前触点横坐标赋值给开始横坐标
                this.touchY = touchY;  // 将当前触点纵坐标赋值给开始纵坐标
                break;
            case MotionEvent.ACTION_UP:
                // A release within 200 ms counts as a click even if the view was dragged, and
                // returning false reports the up as not consumed.
                if ((System.currentTimeMillis() - touchDownTime) < 200) {
                    // 点击
                    callOnClick();
                    return false;
                } else {
                    if (snapEnabled && moved) {  // 吸附
                        // Compares the last accepted touch X with half the parent width, using
                        // integer division (540 for 1080). At or left of it the view bounces to x
                        // 0; otherwise it bounces to parentWidth minus its own width.
                        if (this.touchX <= parentWidth / 2) {
                            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                        } else {
                            // 动画开始。悬浮按钮吸附动画
                            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(parentWidth - getWidth()).start();
                        }
                    }
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }
}
