/*
 * Shows a welcome bubble with a user's name and a relationship, floated over an activity's view
 * hierarchy near an anchor view. setData sets the bubble size, loads its background drawable and
 * builds the two-line text. show picks a host group and insert index for the chosen layer, inserts
 * a pass-through match-parent FrameLayout there, measures this view and places it by margins above
 * the anchor, or below it when there is too little room. Global-layout and scroll listeners then
 * redo the placement, sharing one layout params object and the host offset deltas. show returns
 * early while a host is held, so dismiss must run before it can show again.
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
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.snail.antifake.jni.EmulatorDetectUtil

import kotlin.math.abs

/**
 * A FrameLayout that inflates the bubble layout into itself and positions itself inside an overlay
 * host it creates in show and removes in dismiss.
 */
class RelationShipEnterWelcomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Compares by identity, so only the exact view instance matches; a null group or a child
         * not found gives -1.
         */
        private fun childIndexOf(group: ViewGroup?, child: View): Int {
            if (group == null) return -1
            for (i in 0 until group.childCount) if (group.getChildAt(i) === child) return i
            return -1
        }

        /**
         * Returns the group the overlay host goes into and the index to insert it at. A higher
         * index draws above earlier siblings, so childCount means top and 0 means bottom.
         * Anchor-based layers fall back to the content view when the anchor has no ViewGroup
         * parent.
         */
        private fun chooseHostAndIndex(
            activity: Activity, anchor: View, layer: TargetLayer
        ): Pair<ViewGroup, Int> {
            val decor = activity.window.decorView as ViewGroup
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val parent = anchor.parent as? ViewGroup

            return when (layer) {
                TargetLayer.DECOR_TOP -> decor to decor.childCount
                TargetLayer.DECOR_BOTTOM -> decor to 0
                TargetLayer.CONTENT_TOP -> content to content.childCount
                TargetLayer.CONTENT_BOTTOM -> content to 0
                TargetLayer.ANCHOR_PARENT_TOP -> (parent ?: content) to (parent
                    ?: content).childCount

                TargetLayer.ANCHOR_PARENT_BOTTOM -> (parent ?: content) to 0
                // Example: anchor at index 2 of five children gives index 3, just above the
                // anchor; if the anchor is not found, the host goes on top.
                TargetLayer.ANCHOR_SAME_ABOVE -> {
                    val p = parent ?: content
                    val idx = childIndexOf(p, anchor)
                    val top = if (idx >= 0) (idx + 1).coerceAtMost(p.childCount) else p.childCount
                    p to top
                }

                // Example: anchor at index 2 gives index 2, which pushes the anchor to 3 so the
                // host draws under it; a missing anchor gives 0.
                TargetLayer.ANCHOR_SAME_BELOW -> {
                    val p = parent ?: content
                    val idx = childIndexOf(p, anchor)
                    p to (if (idx > 0) idx else 0)
                }
            }
        }

        /**
         * The params type has to match the host group's class, or it may reject or convert them.
         */
        private fun makeMatchParentLP(group: ViewGroup?): ViewGroup.LayoutParams {
            // LinearLayout weight is forced to 0 so the host keeps its match-parent size and does
            // not share leftover space.
            return when (group) {
                is FrameLayout -> {
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                is ConstraintLayout -> {
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                is CoordinatorLayout -> {
                    CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                is RelativeLayout -> {
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                is LinearLayout -> {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { weight = 0f }
                }

                else -> {
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }

        /**
         * Runs from the global-layout listener. It adds the background drawable's padding to the
         * view size, centres on the anchor, clamps to the screen, flips below when needed and
         * converts to host-local margins.
         */
        private fun updateLayoutPosition(
            popup: RelationShipEnterWelcomeView,
            anchorCenterXInContent: Int,
            marginPx: Int,
            displayMetrics: DisplayMetrics,
            anchorTop: Int,
            anchorBottom: Int,
            hostOffsetX: Int,
            hostOffsetY: Int,
            lp: FrameLayout.LayoutParams
        ) {
            var vw = popup.width
            var vh = popup.height
            val background = popup.background
            if (background != null) {
                val padding = Rect()
                if (background.getPadding(padding)) {
                    vw += padding.left + padding.right
                    vh += padding.top + padding.bottom
                }
            }

            // coerceIn needs vw + 2 * marginPx to be at most widthPixels. Example: width 1080, vw
            // 300, margin 20, anchor centre 100 gives -50, clamped to 20.
            val left = (anchorCenterXInContent - vw / 2).coerceIn(
                marginPx, displayMetrics.widthPixels - vw - marginPx
            )

            // Example: anchorTop 200, vh 250, margin 20 gives -70, below the margin, so the bubble
            // goes 20px under anchorBottom.
            var top = anchorTop - vh - marginPx
            if (top < marginPx) {
                top = anchorBottom + marginPx
            }

            val appliedLeft = left + hostOffsetX
            val appliedTop = top + hostOffsetY

            // Assigning layoutParams requests a new layout, and that fires this listener again.
            // Writing only on a change above 1px stops that cycle and ignores rounding jitter.
            if (abs(appliedLeft - lp.leftMargin) > 1 || abs(appliedTop - lp.topMargin) > 1) {
                lp.leftMargin = appliedLeft
                lp.topMargin = appliedTop
                popup.layoutParams = lp
            }
        }
    }

    /**
     * The host created by show. Non-null means the popup is showing, and show uses it as its
     * guard.
     */
    private var overlay: FrameLayout? = null

    /**
     * Kept so dismiss can unregister the exact listener instances that show added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Lazy lookups resolve on first use, after init has inflated the layout into this view.
     */
    private val tvRelastionshipWelcomText by lazy {
        findViewById<TextView>(R.id.tvRelastionshipWelcomText)
    }
    private val rootBubble by lazy {
        findViewById<FrameLayout>(R.id.rlllRootView)!!
    }

    init {
        // attachToRoot is true, so the layout's root becomes a child of this FrameLayout.
        LayoutInflater.from(context)
            .inflate(R.layout.module_chartroom_voice_relationship_welcome, this, true)

        // Clickable so taps on the bubble are used here rather than reaching views underneath.
        isClickable = true
        isFocusable = false
        isFocusableInTouchMode = false
        // Lets the bubble's children draw outside its bounds.
        clipChildren = false
    }

    /**
     * The listeners are removed before the views are detached, because they hold the anchor and
     * this view. The host is removed from its parent so no empty match-parent layer is left in the
     * hierarchy.
     */
    fun dismiss() {
        this.visibility = GONE
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        globalLayoutListener = null
        scrollListener = null
        // This view is taken out of the overlay host, then the host is removed from its parent.
        overlay?.let { parentOfOverlay ->
            parentOfOverlay.removeView(this)
            (parentOfOverlay.parent as? ViewGroup)?.removeView(parentOfOverlay)
        }
        // Clearing this lets a later show run again.
        overlay = null
    }

    /**
     * The background arrives later from Glide, so the bubble may show without it at first.
     */
    fun setData(userName: String, relationship: String, animationUrl: String) {
        try {
            // The fixed 100x40dp bubble size is applied only when neither the emulator check nor
            // the tablet check matches; otherwise the layout's own size stays. Any exception here
            // is printed and the rest of setData still runs.
            if (!EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && !AppInfoUtils.isTablet()) {
                val width = SizeUtils.dp2px(100f)
                val height = SizeUtils.dp2px(40f)
                // If the bubble has no params yet, new ones are created with the target size.
                val params = rootBubble.layoutParams ?: ViewGroup.LayoutParams(width, height)
                params.width = width
                params.height = height
                rootBubble.layoutParams = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onLoadCleared leaves the last loaded drawable as the background.
        GlideUtils.loadDrawable(context, animationUrl, object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                rootBubble.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        // Builds two lines: a fixed prefix then the name cut by truncateName with 7, and a fixed
        // prefix then the relationship. The name and the relationship each take the highlight
        // colour.
        SpanUtils.with(tvRelastionshipWelcomText).append("欢迎").append(
                AppStringUtils.truncateName(
                    userName, 7
                )
            ).setForegroundColor(Color.parseColor("#FFF496")).append("\n").append("Ta是我的")
            .append(relationship).setForegroundColor(Color.parseColor("#FFF496")).create()
    }

    /**
     * @param requestedElevationDp Pass null to skip explicitly setting elevation.
     */
    fun show(
        activity: Activity,
        anchor: View,
        marginPx: Int = 0.hwOffset(),
        maxWidthRatio: Float = 0.9f,
        targetLayer: TargetLayer = TargetLayer.ANCHOR_PARENT_TOP,
        requestedElevationDp: Float? = 0f,
    ) {
        // A second show while one is active does nothing.
        if (overlay != null) return
        visibility = VISIBLE

        // The host group must be in place before this view is measured and located.
        val (hostGroup, insertIndex) = chooseHostAndIndex(activity, anchor, targetLayer)
        val displayMetrics = resources.displayMetrics
        // Pass-through overlay host
        val host = object : FrameLayout(context) {}.apply {
            layoutParams = makeMatchParentLP(hostGroup)
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }

        overlay = host
        hostGroup.addView(host, insertIndex)

        // Example: width 1080, ratio 0.9, margin 20 gives 972 - 40 = 932px as the widest the
        // bubble may measure.
        val popupMaxWidth = (displayMetrics.widthPixels * maxWidthRatio).toInt() - marginPx * 2
        // The bubble is measured before it is attached so its size can be used for the first
        // placement.
        measure(
            MeasureSpec.makeMeasureSpec(popupMaxWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, MeasureSpec.AT_MOST)
        )

        // Compute size with background padding if any
        var actualWidth = this.measuredWidth
        var actualHeight = this.measuredHeight
        // The drawable's padding is added to the measured size, as in updateLayoutPosition.
        val background = background
        if (background != null) {
            val padding = Rect()
            if (background.getPadding(padding)) {
                actualWidth += padding.left + padding.right
                actualHeight += padding.top + padding.bottom
            }
        }

        // Prepare anchor geometry (screen space)
        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        val anchorLeftOnScreen = anchorLoc[0]
        val anchorTopOnScreen = anchorLoc[1]
        val anchorRightOnScreen = anchorLeftOnScreen + anchor.width
        val anchorBottomOnScreen = anchorTopOnScreen + anchor.height
        val anchorCenterXOnScreen = (anchorLeftOnScreen + anchorRightOnScreen) / 2

        // Host position on screen (hostGroup location)
        val hostLoc = IntArray(2)
        // The group's screen position turns screen coordinates into margins inside the full-size
        // host.
        hostGroup.getLocationOnScreen(hostLoc)
        val hostLeftOnScreen = hostLoc[0]
        val hostTopOnScreen = hostLoc[1]

        // Delta to convert screen coords to local coords (to position inside hostGroup children)
        var deltaX = 0 - hostLeftOnScreen
        var deltaY = 0 - hostTopOnScreen

        // Position above anchor (center horizontally, clamp to screen), then convert to local
        val localLeft = (anchorCenterXOnScreen - actualWidth / 2).coerceIn(
            marginPx, displayMetrics.widthPixels - actualWidth - marginPx
        )

        val aboveTop = anchorTopOnScreen - actualHeight - marginPx

        val localTop =
            if (aboveTop < marginPx) { // Not enough space above: place below
                anchorBottomOnScreen + marginPx
            } else {
                aboveTop
            }

        // Apply local-space margins
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = localLeft + deltaX
            topMargin = localTop + deltaY
        }

        host.addView(this, lp)

        requestedElevationDp?.let {
            // Converts dp to pixels, for example 4dp at density 2.75 gives 11px; a null argument
            // leaves elevation unchanged.
            elevation = it * resources.displayMetrics.density
        }

        // Keep position updated on layout changes
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The popup's size, the anchor's position and the overlay host's offsets are read
            // again here.
            val curAnchorLoc = IntArray(2)
            anchor.getLocationOnScreen(curAnchorLoc)
            val curHostLoc = IntArray(2)
            // Here the host's own screen position gives the offset, not hostGroup's as on the
            // first placement.
            host.getLocationOnScreen(curHostLoc)
            deltaX = 0 - curHostLoc[0]
            deltaY = 0 - curHostLoc[1]
            updateLayoutPosition(
                this,
                (curAnchorLoc[0] * 2 + anchor.width) / 2,
                marginPx,
                displayMetrics,
                curAnchorLoc[1],
                curAnchorLoc[1] + anchor.height,
                deltaX,
                deltaY,
                lp
            )
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        globalLayoutListener = layoutListener

        // Keep position updated on scroll inside anchor's ancestors
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            // Recalculate anchor geometry on screen
            val newAnchorLoc = IntArray(2)
            anchor.getLocationOnScreen(newAnchorLoc)
            val newAnchorLeft = newAnchorLoc[0]
            val newAnchorTop = newAnchorLoc[1]
            val newAnchorRight = newAnchorLeft + anchor.width
            val newAnchorBottom = newAnchorTop + anchor.height
            val newAnchorCenterX = (newAnchorLeft + newAnchorRight) / 2

            val vw = width
            val vh = height

            val newLeftOnScreen = (newAnchorCenterX - vw / 2).coerceIn(
                marginPx, displayMetrics.widthPixels - vw - marginPx
            )

            val aboveTopScr = newAnchorTop - vh - marginPx

            val targetTopOnScreen = if (aboveTopScr < marginPx) {
                newAnchorBottom + marginPx
            } else {
                aboveTopScr
            }

            val newLocalLeft = newLeftOnScreen + deltaX
            val newLocalTop = targetTopOnScreen + deltaY

            // Here any change in margin, even 1px, updates the layout params.
            if (lp.leftMargin != newLocalLeft || lp.topMargin != newLocalTop) {
                lp.leftMargin = newLocalLeft
                lp.topMargin = newLocalTop
                layoutParams = lp
            }
        }
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        this.scrollListener = scrollListener
    }

}
