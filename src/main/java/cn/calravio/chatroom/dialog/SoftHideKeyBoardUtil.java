/*
 * Resizes the first child of an activity's content frame whenever the visible window area shrinks
 * by more than a quarter of the root view height, and treats that shrink as the soft keyboard
 * being shown. The constructor attaches a global layout listener. On the first layout pass the
 * listener records the child's height, and on every pass it calls adjustContentHeight. That method
 * rewrites the child's layout height only when the visible height differs from the previous pass.
 */
package cn.calravio.chatroom.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘的弹出与收起，并据此调整Activity内容布局的高度
 */

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class SoftHideKeyBoardUtil {

    /** 活动的布局 */
    public View contentView;

    /** 第一次布局完成的标志 */
    public boolean firstLayout = true;

    /** contentView的原始高度 */
    public int originalHeight;

    /** 上一次的可视区域高度 */
    public int lastDisplayHeight;

    /** 需要自动调整的对象的高度偏移量 */
    public int offsetHeight;

    /** contentView内容部分的布局 */
    public FrameLayout.LayoutParams contentParams;

    // The created instance is kept reachable only through the listener it registers, and nothing
    // here removes that listener.
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    public SoftHideKeyBoardUtil(Activity activity) {
        //获取activity内容区域的根视图
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Requires the content frame to already hold a child, so call this after setContentView;
        // otherwise contentView is null and the next line throws.
        contentView = content.getChildAt(0);

        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // 第一次布局完成
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        // Assumes the child's params are FrameLayout.LayoutParams; the cast throws otherwise.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 获得Content视图的可视区域高度
     */
    public final int getDisplayHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * 调整视图的高度
     */
    public final void adjustContentHeight() {
        int displayHeight = getDisplayHeight();
        //如果当前可视高度和上次可视高度对比不一致 说明有变化了
        if (displayHeight != lastDisplayHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            //屏幕高度和内容可视高度差
            int heightDifference = screenHeight - displayHeight;
            // Example: root height 2000 and visible height 1200 give a difference of 800, which is
            // over 500, so the height becomes 1200 + offsetHeight; a visible height of 1900 gives
            // 100 and restores originalHeight.
            if (heightDifference > (screenHeight / 4)) {
                // 键盘展开
                contentParams.height = screenHeight - heightDifference + offsetHeight;
            } else {
                // 键盘隐藏
                contentParams.height = originalHeight;
            }
            contentView.requestLayout();
            // lastDisplayHeight starts at 0, so the first layout pass always performs an
            // adjustment.
            lastDisplayHeight = displayHeight;
        }
    }
}
