/*
 * Shows relationship bubbles for one seat one at a time. enqueue adds tasks to a FIFO, and
 * showNext pops them in order, skipping any whose anchor or activity is gone. It shows either a
 * thanks bubble with a one-shot WebP animation or a welcome bubble, then posts an expiry on the
 * main handler after the task's autoDismissMs. The isShowing flag and currentBubbleView are the
 * shared state. enqueue starts showing only when the flag is false, and the expiry calls
 * onDismiss, which clears the flag and moves to the next task. The public methods and showNext are
 * synchronized on the instance.
 */
package cn.calravio.chatroom.relationship.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import cn.calravio.common.base.BasePopupWindow
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.image.WebpAnimatorListener
import cn.calravio.common.utils.AppHandlerUtil
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import kotlin.math.abs

class SeatQueue {
    // 记录当前显示的气泡，方便到时间隐藏
    private var currentBubbleView: View? = null
    /**
     * Set by showNext once a task passes its checks and cleared by onDismiss or
     * dismissCurrentIfAny; while it is true, new tasks wait in the queue instead of showing over
     * the current bubble.
     */
    private var isShowing = false
    /**
     * Tasks are added at the back and removed from the front in showNext, so they show in the
     * order they were enqueued.
     */
    private val queue = ArrayDeque<PopupTask>()

    @Synchronized fun enqueue(task: PopupTask) {
        queue.addLast(task)
        // Shows at once only when idle; otherwise the task waits until the running bubble's expiry
        // calls onDismiss.
        if (!isShowing) showNext()
    }

    @Synchronized fun onDismiss() {
        isShowing = false
        showNext()
    }

    /**
     * Drops pending tasks only; a bubble already on screen stays, and its scheduled expiry still
     * runs.
     */
    @Synchronized fun clearQueue() { queue.clear() }

    @Synchronized fun dismissCurrentIfAny() {
        isShowing = false
        dismissCurrentBubble()
    }

    private fun dismissCurrentBubble() {
        val view = currentBubbleView
        // Only the two bubble types created in showNext are dismissed here; the reference is
        // cleared either way, so the expiry check in showNext no longer matches that bubble.
        if (view is RelationShipEnterWelcomeView) view.dismiss()
        if (view is RelationShipThanksView) view.dismiss()
        currentBubbleView = null
    }

    private fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            // Walks the ContextWrapper chain to reach the hosting Activity; a context that is
            // neither an Activity nor a wrapper yields null, and showNext then skips the task.
            if (ctx is ContextWrapper) ctx = ctx.baseContext else return null
        }
        return null
    }

    /**
     * Makes the image visible, plays the WebP into it once (loopCount = 1) and hides it again when
     * the animation ends; a null image view does nothing because the context lookup is null-safe.
     */
    private fun playRelastionGift(relastionshipImg: ImageView?, avatarUrl: String) {
        if (relastionshipImg?.visibility != View.VISIBLE) {
            relastionshipImg?.visibility = View.VISIBLE
        }
        relastionshipImg?.context?.let {
            relastionshipImg.let { img ->
                ImageLoader.withWebp(
                    context = it,
                    imageView = img,
                    imgId = avatarUrl,
                    loopCount = 1,
                    animatorListener = object : WebpAnimatorListener {
                        override fun onAnimatorStart() {

                        }

                        override fun onAnimatorFail() {

                        }

                        override fun onAnimatorEnd(resource: WebpDrawable?) {
                            // 动画播放结束后，不需要移除 ImageView
                            relastionshipImg.visibility = View.GONE
                        }
                    }
                )
            }
        }
    }

    // 在锚点上方居中显示弹窗，上方空间不足时显示在锚点下方；布局完成后按实际尺寸校正位置
    private fun setPopupShowLoaction(popup: BasePopupWindow, dm: DisplayMetrics, margin: Int, anchor: View) {
        // Caps the content width at 90% of the screen minus both margins, e.g. a 1080 px screen
        // with a 24 px margin gives at most 972 - 48 = 924 px.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            (dm.widthPixels * 0.9f).toInt() - margin * 2,
            View.MeasureSpec.AT_MOST
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST)
        popup.contentView.measure(widthSpec, heightSpec)
        var popupWidth = popup.contentView.measuredWidth
        var popupHeight = popup.contentView.measuredHeight
        // The measured size leaves out the background's padding, so the padding is added to get
        // the window size used for placement.
        val background: Drawable? = popup.background
        if (background != null) {
            val padding = Rect()
            if (background.getPadding(padding)) {
                popupWidth += padding.left + padding.right
                popupHeight += padding.top + padding.bottom
            }
        }

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorLeft = location[0]
        val anchorTop = location[1]
        val anchorRight = anchorLeft + anchor.width
        val anchorBottom = anchorTop + anchor.height
        val anchorCenterX = (anchorLeft + anchorRight) / 2

        var x = anchorCenterX - popupWidth / 2
        // Centers on the anchor but keeps the window inside the side margins, e.g. anchorCenterX
        // 100 and width 400 give x = -100, which is raised to margin.
        x = x.coerceIn(margin, dm.widthPixels - popupWidth - margin)
        // Above the anchor is preferred; when that would pass the top margin it flips below, e.g.
        // anchorTop 150, height 200 and margin 24 give y = -74 < 24, so y = anchorBottom + 24.
        var y = anchorTop - popupHeight - margin
        if (y < margin) {
            y = anchorBottom + margin
        }

        popup.isClippingEnabled = true
        popup.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)

        // The laid-out size can differ from the pre-measure, so after the first layout the
        // position is recomputed from the real size; the listener removes itself so this runs
        // once.
        popup.contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                popup.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var width = popup.contentView.width
                var height = popup.contentView.height
                val bg: Drawable? = popup.background
                if (bg != null) {
                    val rect = Rect()
                    if (bg.getPadding(rect)) {
                        width += rect.left + rect.right
                        height += rect.top + rect.bottom
                    }
                }
                val newX = (anchorCenterX - width / 2).coerceIn(margin, dm.widthPixels - width - margin)
                var newY = anchorTop - height - margin
                if (newY < margin) {
                    newY = anchorBottom + margin
                }
                // Moves the window only when a coordinate changed by more than one pixel and the
                // popup is still showing; -1 keeps the current width and height.
                if (!(abs(newX - x) <= 1 && abs(newY - y) <= 1) && popup.isShowing) {
                    popup.update(newX, newY, -1, -1)
                }
            }
        })
    }

    @Synchronized private fun showNext() {
        val task = queue.removeFirstOrNull()
        if (task == null) {
            isShowing = false
            return
        }
        // A task with a cleared anchor, a detached anchor, or a finishing activity is dropped
        // without showing, and the next queued task is tried instead.
        val anchor = task.anchorRef.get() ?: return showNext()
        if (!anchor.isAttachedToWindow) return showNext()

        val activity = findActivity(anchor.context) ?: return showNext()
        if (activity.isFinishing || activity.isDestroyed) return showNext()

        // Set only after all checks pass, so dropped tasks never leave the queue marked busy.
        isShowing = true

        val density = anchor.context.resources.displayMetrics.density
        // Converts the dp margin to pixels, e.g. 8 dp at density 3.0 gives 24 px.
        val marginPx = (task.marginDp * density).toInt()

        // 定义一个变量来接收刚创建的 View
        val bubbleView: View

        if (task.isTanks) {
            // 处理礼物动画显示
            task.relastionshipImgRef.get()?.let { relastionshipImg ->
                playRelastionGift(relastionshipImg, task.animationUrl)
            }
            // 1. 创建并显示感谢赠送气泡
            val thanksBubble = RelationShipThanksView(anchor.context)
            thanksBubble.setData(task.relationship,task.displayUrl)
            thanksBubble.show(activity, anchor, marginPx)
            bubbleView = thanksBubble
        } else {
            // 2. 创建并显示入场欢迎气泡
            val welcomeBubble = RelationShipEnterWelcomeView(anchor.context)
            welcomeBubble.setData(task.userName, task.relationship, task.animationUrl)
            // An ImageView anchor puts the welcome bubble on the CONTENT_TOP layer; other anchors
            // use show's default target layer.
            if (anchor is ImageView) {
                welcomeBubble.show(activity, anchor, marginPx, targetLayer = TargetLayer.CONTENT_TOP)
            } else {
                welcomeBubble.show(activity, anchor, marginPx)
            }
            bubbleView = welcomeBubble
        }

        // 更新当前显示的气泡记录
        currentBubbleView = bubbleView

        // After dismissCurrentIfAny, an expiry advances the queue only if no newer bubble is
        // showing.
        AppHandlerUtil.getMainHandler().postDelayed({
            // 仅当当前显示的还是刚才这个气泡时，才执行关闭
            if (currentBubbleView === bubbleView) {
                dismissCurrentBubble()
                onDismiss()
            } else if (!isShowing) {
                onDismiss()
            }
        }, task.autoDismissMs)
    }
}
