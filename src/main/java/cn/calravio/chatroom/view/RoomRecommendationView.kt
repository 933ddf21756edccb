/*
 * A clickable pill that switches between a narrow collapsed state and a wide expanded state by
 * animating its own layout width. A horizontal row holds an icon, a label, a countdown text and an
 * arrow. Expanding shows the text and swaps the background and arrow drawables. Width is changed
 * through layoutParams, so resizing only takes effect once the view has a parent that gave it
 * params. Callers push countdown strings in with updateCountdown, call release to stop a running
 * animation, and can hit-test screen coordinates with containsRawPoint.
 */
package cn.calravio.chatroom.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.calravio.chatroom.R
import cn.calravio.common.utils.DimensionUtils

/**
 * 语音房推荐状态按钮，点击在展开与收起之间切换。
 */
class RoomRecommendationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recommendationIcon = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.module_chatroom_room_recommend_icon)
    }
    private val recommendationLabel = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.module_chatroom_room_recommend_label)
    }
    /**
     * Hidden until the view expands; long countdowns are cut with an ellipsis on one line.
     */
    private val remainingText = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        setPadding(DimensionUtils.dp2px(5), 0, 0, 0)
        ellipsize = TextUtils.TruncateAt.END
        visibility = GONE
    }
    private val stateArrow = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.module_chatroom_room_recommend_expand_arrow)
    }
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(CONTENT_START_PADDING_DP), 0, dp(CONTENT_END_PADDING_DP), 0)
    }
    /**
     * Kept so that a new toggle, or release, can cancel a width animation partway through.
     */
    private var widthAnimator: ValueAnimator? = null
    private var isExpanded = false

    init {
        isClickable = true
        isFocusable = true
        content.isClickable = false
        content.addView(recommendationIcon, LinearLayout.LayoutParams(dp(ICON_SIZE_DP), dp(ICON_SIZE_DP)))
        content.addView(recommendationLabel, LinearLayout.LayoutParams(dp(LABEL_WIDTH_DP), dp(LABEL_HEIGHT_DP)).apply {
            marginStart = dp(ICON_TO_LABEL_SPACING_DP)
        })
        // Zero width with weight 1 makes the text take whatever space the fixed-size icon, label
        // and arrow leave.
        content.addView(remainingText, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
            marginStart = dp(LABEL_TO_DETAIL_SPACING_DP)
        })
        content.addView(stateArrow, LinearLayout.LayoutParams(dp(ARROW_WIDTH_DP), dp(ARROW_HEIGHT_DP)).apply {
            marginStart = dp(LABEL_TO_ARROW_SPACING_DP)
        })
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            setExpanded(!isExpanded, animate = true)
        }
        // Applies the collapsed drawables and hides the text up front, so the first look matches
        // isExpanded being false.
        applyExpandedContent(false)
        contentDescription = "推荐中"
    }

    fun isExpanded(): Boolean = isExpanded

    fun resetCollapsed() {
        setExpanded(false, animate = false)
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // Returns early only when the state already matches and no animation is running. A running
        // animation is cancelled and then re-targeted from its current width.
        if (isExpanded == expanded && widthAnimator?.isRunning != true) {
            return
        }

        widthAnimator?.cancel()
        widthAnimator = null
        isExpanded = expanded
        // Content swaps at once, before the width changes, so the text becomes visible while the
        // view is still growing.
        applyExpandedContent(expanded)

        val targetWidth = dp(if (expanded) EXPANDED_WIDTH_DP else COLLAPSED_WIDTH_DP)

        // Before the first layout the measured width is 0, and WRAP_CONTENT or MATCH_PARENT params
        // are negative, so both cases fall through to the collapsed width.
        val fromWidth = width.takeIf { it > 0 }
            ?: layoutParams?.width?.takeIf { it > 0 }
            ?: dp(COLLAPSED_WIDTH_DP)

        // At density 2, collapsing goes from 464px to 136px. Without animation the width jumps
        // straight to 136.
        if (!animate || fromWidth == targetWidth) {
            updateLayoutWidth(targetWidth)
            return
        }

        // Starting from the current width lets a reversal mid-animation continue smoothly from
        // where it stopped.
        widthAnimator = ValueAnimator.ofInt(fromWidth, targetWidth).apply {
            duration = EXPAND_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                updateLayoutWidth(it.animatedValue as Int)
            }
            start()
        }
    }

    fun updateCountdown(formattedRemaining: String) {
        remainingText.text = "推荐卡生效中，剩余时长$formattedRemaining"
        // While collapsed, the description stays at the short text even though the countdown keeps
        // updating.
        contentDescription = if (isExpanded) "推荐卡生效中，剩余时长$formattedRemaining" else "推荐中"
    }

    fun containsRawPoint(rawX: Float, rawY: Float): Boolean {
        // isShown is false if this view or any ancestor is not visible.
        if (!isShown) {
            return false
        }
        val locations = IntArray(2)
        getLocationOnScreen(locations)
        // Edges are inclusive, so a point exactly at left plus width still counts as inside.
        return rawX >= locations[0] &&
            rawX <= locations[0] + width &&
            rawY >= locations[1] &&
            rawY <= locations[1] + height
    }

    fun release() {
        widthAnimator?.cancel()
        widthAnimator = null
    }

    private fun applyExpandedContent(expanded: Boolean) {
        setBackgroundResource(
            if (expanded) {
                R.drawable.module_chatroom_room_recommend_expanded_bg
            } else {
                R.drawable.module_chatroom_room_recommend_collapsed_bg
            }
        )
        remainingText.visibility = if (expanded) VISIBLE else GONE
        stateArrow.setImageResource(
            if (expanded) {
                R.drawable.module_chatroom_room_recommend_collapse_arrow
            } else {
                R.drawable.module_chatroom_room_recommend_expand_arrow
            }
        )
        // When expanded, the description uses the countdown text last set by updateCountdown.
        contentDescription = if (expanded) remainingText.text else "推荐中"
    }

    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel, for example 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75,
        // truncated to 8.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun updateLayoutWidth(widthPx: Int) {
        // With no layout params yet, nothing happens.
        val params = layoutParams ?: return
        if (params.width == widthPx) {
            return
        }
        params.width = widthPx
        // Reassigning the params asks the parent to lay this view out again at the new width.
        layoutParams = params
    }

    /**
     * All sizes are in dp and converted through dp(). Only EXPAND_DURATION_MS is in milliseconds.
     */
    private companion object {
        const val CONTENT_START_PADDING_DP = 4
        const val ICON_SIZE_DP = 16
        const val LABEL_WIDTH_DP = 30
        const val LABEL_HEIGHT_DP = 13
        const val ARROW_WIDTH_DP = 8
        const val ARROW_HEIGHT_DP = 12
        const val CONTENT_END_PADDING_DP = 5
        const val ICON_TO_LABEL_SPACING_DP = 3
        const val LABEL_TO_DETAIL_SPACING_DP = 3
        const val LABEL_TO_ARROW_SPACING_DP = 2
        const val COLLAPSED_WIDTH_DP = 68
        const val EXPANDED_WIDTH_DP = 232
        const val EXPAND_DURATION_MS = 200L
    }
}
