/*
 * Shows a small thanks bubble floating over an activity's views, placed above an anchor view or,
 * if there is no room, below it. setData fills the bubble's text and background. show then inserts
 * a transparent overlay into a chosen host ViewGroup, measures the bubble and places it with
 * margins in host coordinates. It also registers layout and scroll listeners that re-place the
 * bubble as the anchor moves. dismiss removes those listeners and the overlay, and the overlay
 * field doubles as the shown flag.
 */
package cn.calravio.chatroom.relationship.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import cn.calravio.chatroom.R
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.snail.antifake.jni.EmulatorDetectUtil

/**
 * Inflates its layout into itself in init, so the lazy child lookups below are valid once
 * construction finishes.
 */
class RelationShipThanksView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tvText: TextView by lazy {
        // Resolved on first use; the !! throws if the inflated layout lacks this id.
        findViewById<TextView>(R.id.tvRelastionshipWelcomText)!!
    }

    private val rootBubble: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.rlllRootView)!!
    }

    /**
     * Non-null exactly while the bubble is shown; show returns early while it is set, and dismiss
     * clears it.
     */
    private var overlay: FrameLayout? = null
    /**
     * Kept so dismiss can unregister the same listener instances that show added.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.module_chartroom_voice_relationship_thanks, this, true
        )
        // A clickable view consumes the touches it receives, so taps on the bubble stop here;
        // focus stays off so the bubble never takes focus from the activity.
        isClickable = true
        isFocusable = false
        isFocusableInTouchMode = false
    }


    /**
     * Listeners are removed before the view is detached because, while attached, viewTreeObserver
     * is the window's observer they were added to, whereas a detached view returns a different
     * one. Calling this when not shown does nothing.
     */
    fun dismiss() {
        // 卸载监听
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        scrollListener?.let {
            viewTreeObserver.removeOnScrollChangedListener(it)
        }

        globalLayoutListener = null
        scrollListener = null

        // 移除 overlay
        overlay?.let { o ->
            o.removeView(this)
            (o.parent as? ViewGroup)?.removeView(o)
        }
        overlay = null
    }

    fun setData(relationship: String, animationUrl: String) {
        try {

            // The size change is skipped when either the emulator check or isTablet returns true,
            // leaving the layout's own size. Any exception here is only printed, and the
            // background and text are still set.
            if (!EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && !AppInfoUtils.isTablet()) {
                val widthPx = SizeUtils.dp2px(82f)
                val heightPx = SizeUtils.dp2px(34f)
                // If the root has no params yet, new ones are created at the target size;
                // otherwise the existing object is resized and reassigned so the change takes
                // effect in the next layout.
                val lp = rootBubble.layoutParams ?: ViewGroup.LayoutParams(widthPx, heightPx)
                lp.width = widthPx
                lp.height = heightPx
                rootBubble.layoutParams = lp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The background arrives asynchronously and may appear after show; a cleared load leaves
        // the last background in place.
        GlideUtils.loadDrawable(context, animationUrl, object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                rootBubble.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // no-op
            }
        })

        // 1) 用 SpanUtils 构造带颜色的文案
        SpanUtils.with(tvText)
            .append("感谢").append(relationship).setForegroundColor(Color.parseColor("#FFF496"))
            .append("的打赏").create()
    }

    /**
     * 显示到指定目标层级。
     *
     * @param maxWidthRatio 气泡最大宽度占屏幕比（0~1）
     * @param requestedElevationDp 可选阴影高度（dp）
     */
    fun show(
        activity: Activity,
        anchor: View,
        marginPx: Int = 0,
        maxWidthRatio: Float = 0.9f,
        targetLayer: TargetLayer = TargetLayer.ANCHOR_PARENT_TOP,
        requestedElevationDp: Float? = 0f
    ) {
        // Prevents a second overlay while one exists; dismiss must run before the bubble can be
        // shown again.
        if (overlay != null) return

        // 1) 选择宿主和插入位置
        val (host, insertIndex) = chooseHostAndIndex(activity, anchor, targetLayer)
        // Screen metrics serve as the measuring limits and as the fallback width for a host not
        // yet laid out.
        val dm = resources.displayMetrics

        // 2) 创建全屏透明遮罩
        overlay = object : FrameLayout(context) {
        }.apply {
            // Params of the host's own class, so the host accepts them without conversion.
            layoutParams = makeMatchParentLP(host)
            // Not clickable, so touches outside the bubble pass through the overlay to the views
            // under it.
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        // insertIndex sets stacking: 0 draws the overlay beneath the host's other children,
        // childCount draws it on top of them.
        host.addView(overlay, insertIndex)

        // 3) 基于屏幕宽限制测量内部内容（包含背景 padding）
        val max = dm.widthPixels
        // Width cap example: a 1080 px screen, ratio 0.9 and margin 16 give AT_MOST 972 - 32 = 940
        // px.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            (max * maxWidthRatio).toInt() - marginPx * 2, View.MeasureSpec.AT_MOST
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            dm.heightPixels, View.MeasureSpec.AT_MOST
        )
        measure(widthSpec, heightSpec)

        var bubbleW = measuredWidth
        var bubbleH = measuredHeight
        // Background padding is added to the measured size so the clamp below works with the full
        // drawn bubble.
        background?.let {
            val r = Rect()
            if (it.getPadding(r)) {
                bubbleW += r.left + r.right
                bubbleH += r.top + r.bottom
            }
        }

        // 4) 计算 anchor 屏幕位置
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        val anchorLeft = loc[0]
        val anchorTop = loc[1]
        val anchorRight = anchorLeft + anchor.width
        val anchorBottom = anchorTop + anchor.height
        val anchorCenterX = (anchorLeft + anchorRight) / 2

        // 宿主在屏幕上的位置，用于把屏幕坐标换算成宿主内坐标
        val hostLoc = IntArray(2)
        host.getLocationOnScreen(hostLoc)
        val hostLeft = hostLoc[0]
        val hostTop = hostLoc[1]
        // Subtracting the host's screen origin turns screen coordinates into positions relative to
        // the host's top-left corner.
        val offsetX = -hostLeft
        val offsetY = -hostTop

        // 5) 夹到宿主宽度范围内
        val hostW = host.width.takeIf { it > 0 } ?: dm.widthPixels
        val minLeft = hostLeft + marginPx
        val localMaxLeft = hostW + hostLeft - bubbleW - marginPx
        // When the bubble is wider than the host minus margins, maxLeft would fall below minLeft
        // and coerceIn would throw, so it collapses to minLeft.
        val maxLeft = if (localMaxLeft < minLeft) minLeft else localMaxLeft
        // Centres on the anchor, then clamps. Example: host at x 0 and 1080 wide, margin 16,
        // bubble 300 wide, anchor centre 1000: 850 is clamped to 1080 - 300 - 16 = 764.
        val desiredLeft = (anchorCenterX - bubbleW / 2).coerceIn(minLeft, maxLeft)
        val desiredTop = anchorTop - bubbleH - marginPx
        val left = desiredLeft + offsetX
        // Flips below the anchor when there is no room above. Example with bubble height 120 and
        // margin 16: anchor top 200 gives 64, which stays above; anchor top 100 gives -36, under
        // the margin, so the top becomes anchorBottom + 16.
        val top = (if (desiredTop < marginPx) anchorBottom + marginPx else desiredTop) + offsetY


        // 6) 放进 overlay
        val lp = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            // Position is expressed as margins because the overlay is a FrameLayout, which honours
            // its children's left and top margins.
            leftMargin = left
            topMargin = top
        }
        // Both listeners capture this same lp object and mutate and reassign it to move the
        // bubble.
        overlay!!.addView(this, lp)

        // 8) 阴影高度（可调）
        requestedElevationDp?.let { dp ->
            val density = resources.displayMetrics.density
            // Null leaves elevation unchanged, and the default 0 removes any shadow. Example: 4 dp
            // at density 2.75 gives 11 px.
            elevation = dp * density
        }

        // 9) 只监听布局变化来更新位置（不做拖动）
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Re-reads the anchor position on each layout; the host origin is the one captured
            // when show ran.
            val anchorLocNow = IntArray(2)
            anchor.getLocationOnScreen(anchorLocNow)
            // Unlike the scroll listener, this path adds background padding to the size and
            // ignores moves of at most 1 px.
            updateBubblePosition(
                view = this,
                group = host,
                metrics = dm,
                startInset = hostLeft,
                margin = marginPx,
                anchorCenterX = (anchorLocNow[0] + anchorLocNow[0] + anchor.width) / 2,
                anchorTop = anchorLocNow[1],
                anchorBottom = anchorLocNow[1] + anchor.height,
                offsetX = offsetX,
                offsetY = offsetY,
                params = lp
            )
        }
        // Registered while attached, on the window's observer, which dismiss relies on to remove
        // it.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // 10) 滚动时按 anchor 的新位置更新
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val anchorLocNow = IntArray(2)
            // Runs on every scroll in the window; only the anchor is re-read, while the host
            // origin and offsets stay as captured in show.
            anchor.getLocationOnScreen(anchorLocNow)
            val aLeft = anchorLocNow[0]
            val aTop = anchorLocNow[1]
            val aRight = aLeft + anchor.width
            val aBottom = aTop + anchor.height
            val aCenterX = (aLeft + aRight) / 2

            // Uses the current laid-out size without background padding, unlike the measurement in
            // show.
            val w = width
            val h = height
            val hostWNow = host.width.takeIf { it > 0 } ?: dm.widthPixels
            val minLeftNow = hostLeft + marginPx
            val localMaxLeftNow = hostLeft + hostWNow - w - marginPx
            val maxLeftNow = if (localMaxLeftNow < minLeftNow) minLeftNow else localMaxLeftNow

            val recomputedLeft = (aCenterX - w / 2).coerceIn(minLeftNow, maxLeftNow) + offsetX
            val desiredTopNow = aTop - h - marginPx
            val recomputedTop =
                (if (desiredTopNow < marginPx) aBottom + marginPx else desiredTopNow) + offsetY

            // Reassigning layoutParams requests a new layout, so it happens only when a margin
            // actually changed.
            if (lp.leftMargin != recomputedLeft || lp.topMargin != recomputedTop) {
                lp.leftMargin = recomputedLeft;
                lp.topMargin = recomputedTop
                layoutParams = lp
            }
        }
        viewTreeObserver.addOnScrollChangedListener(scrollListener)

    }

    companion object {
        /**
         * Matches by identity, not equality; returns -1 for a null group or an absent child.
         */
        private fun childIndexOf(group: ViewGroup?, child: View): Int {
            if (group == null) return -1
            for (i in 0 until group.childCount) if (group.getChildAt(i) === child) return i
            return -1
        }

        // 精确定位想要的宿主与插入位置
        private fun chooseHostAndIndex(
            activity: Activity, anchor: View, target: TargetLayer
        ): Pair<ViewGroup, Int> {
            val decor = activity.window.decorView as ViewGroup
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // Falls back to the content view when the anchor has no ViewGroup parent, for example
            // when it is detached.
            val hostParent = (anchor.parent as? ViewGroup) ?: content
            return when (target) {
                TargetLayer.DECOR_TOP -> decor to decor.childCount
                TargetLayer.DECOR_BOTTOM -> decor to 0
                TargetLayer.CONTENT_TOP -> content to content.childCount
                TargetLayer.CONTENT_BOTTOM -> content to 0

                TargetLayer.ANCHOR_PARENT_TOP -> hostParent to hostParent.childCount
                TargetLayer.ANCHOR_PARENT_BOTTOM -> hostParent to 0

                // Inserts right after the anchor so the overlay draws over it; an anchor not found
                // in the parent leads to appending.
                TargetLayer.ANCHOR_SAME_ABOVE -> {
                    val idx = childIndexOf(hostParent, anchor)
                    val insert =
                        if (idx >= 0) (idx + 1).coerceAtMost(hostParent.childCount) else hostParent.childCount
                    hostParent to insert
                }

                // Inserting at the anchor's index puts the overlay just before it, so the anchor
                // draws on top; an index of 0 or -1 gives 0.
                TargetLayer.ANCHOR_SAME_BELOW -> {
                    val idx = childIndexOf(hostParent, anchor)
                    hostParent to (if (idx > 0) idx else 0)
                }
            }
        }

        /** 根据宿主类型构造 MATCH_PARENT 的 LayoutParams（全屏遮罩用） */
        private fun makeMatchParentLP(host: ViewGroup): ViewGroup.LayoutParams = when (host) {
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            is ConstraintLayout -> ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            is LinearLayout -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { weight = 0f }


            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        /**
         * Recomputes the bubble's margins from the anchor's current screen edges with the same
         * clamp and flip rules as show.
         */
        private fun updateBubblePosition(
            view: RelationShipThanksView,
            group: ViewGroup,
            metrics: DisplayMetrics,
            startInset: Int,
            margin: Int,
            anchorCenterX: Int,
            anchorTop: Int,
            anchorBottom: Int,
            offsetX: Int,
            offsetY: Int,
            params: FrameLayout.LayoutParams
        ) {
            var w = view.width
            var h = view.height
            view.background?.let { bg ->
                val r = Rect()
                if (bg.getPadding(r)) {
                    w += r.left + r.right
                    h += r.top + r.bottom
                }
            }

            val hostW = group.width.takeIf { it > 0 } ?: metrics.widthPixels

            val minLeft = startInset + margin
            val localMaxLeft = startInset + hostW - w - margin
            val maxLeft =
                if (localMaxLeft >= minLeft) localMaxLeft else minLeft // low > high 时退化为 low

            val desiredLeft = (anchorCenterX - w / 2).coerceIn(minLeft, maxLeft)

            val desiredTop = anchorTop - h - margin
            val normalTop = if (desiredTop < margin) anchorBottom + margin else desiredTop

            val newLeft = desiredLeft + offsetX
            val newTop = normalTop + offsetY

            // 阈值避免微抖
            if (kotlin.math.abs(newLeft - params.leftMargin) > 1 || kotlin.math.abs(newTop - params.topMargin) > 1) {
                params.leftMargin = newLeft
                params.topMargin = newTop
                // Setting layoutParams triggers another layout and so another global layout
                // callback; the 1 px threshold lets that cycle stop once the position settles.
                view.layoutParams = params
            }
        }

    }
}
