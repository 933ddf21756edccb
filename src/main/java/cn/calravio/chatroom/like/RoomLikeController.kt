/*
 * Detects double taps on the activity's content that miss interactive views, then plays a floating
 * emoji at the touch point and reports a throttled like for the current room. install() adds a
 * full-size LikeEffectOverlay to the content root, and the host then forwards every touch event to
 * onDispatchTouchEvent. That method tracks down, move and up state plus one pending first tap. A
 * second tap close enough in time and place opens a continuous-like window, and each further valid
 * tap in that window is also a like. Runnables posted on the decor view expire the pending tap and
 * the window, and release() removes the overlay and resets all state.
 */
package cn.calravio.chatroom.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import cn.calravio.chatroom.R
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sqrt
import kotlin.random.Random

class RoomLikeController(
    private val activity: Activity,
    private val roomIdProvider: () -> String,
    private val likeReporter: (String) -> Unit
) {
    /**
     * Transparent layer that hosts the like animations. It is neither clickable nor focusable, so
     * it does not consume taps and isExcludedView never treats it as interactive.
     */
    class LikeEffectOverlay(context: Context) : FrameLayout(context) {
        private val density: Float = resources.displayMetrics.density
        /**
         * Effect edge in pixels, for example 56dp at density 3 gives 168 px.
         */
        private val sizePx: Int = (density * EFFECT_SIZE_DP).toInt()

        init {
            clipChildren = false
            clipToPadding = false
            isClickable = false
            isFocusable = false
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        /**
         * Converts screen coordinates to overlay-local ones and places the image so its
         * bottom-left corner sits on the touch point. With the pivot also at bottom-left, scaling
         * and rotation grow out of the finger position. The three phases run in order. Pop lasts
         * 171 ms, fading in and growing from 0.18 to 1.22. Settle lasts 133 ms, easing back to 1.
         * Drift lasts 646 ms, rising 72–96dp, swaying ±18dp, fading out and shrinking to 0.82, for
         * 950 ms in all.
         */
        fun play(rawX: Float, rawY: Float) {
            val locationOnScreen = IntArray(2)
            getLocationOnScreen(locationOnScreen)
            val localX = rawX - locationOnScreen[0]
            val localY = rawY - locationOnScreen[1]
            val view = ImageView(context).apply {
                setImageResource(EFFECT_RESOURCES[Random.nextInt(EFFECT_RESOURCES.size)])
                scaleType = ImageView.ScaleType.FIT_CENTER
                isClickable = false
                isFocusable = false
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                pivotX = 0f
                pivotY = sizePx.toFloat()
                elevation = density * 109f
            }
            addView(
                view,
                FrameLayout.LayoutParams(sizePx, sizePx).apply {
                    leftMargin = localX.toInt()
                    topMargin = (localY - sizePx).toInt()
                }
            )
            view.alpha = 0f
            view.scaleX = EFFECT_START_SCALE
            view.scaleY = EFFECT_START_SCALE
            view.rotation = randomValue(EFFECT_MIN_ROTATION_DEGREES, EFFECT_MAX_ROTATION_DEGREES)
            val pop = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(view, SCALE_X, EFFECT_START_SCALE, EFFECT_POP_SCALE),
                    ObjectAnimator.ofFloat(view, SCALE_Y, EFFECT_START_SCALE, EFFECT_POP_SCALE)
                )
                duration = EFFECT_POP_DURATION_MS
            }
            val settle = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, SCALE_X, EFFECT_POP_SCALE, 1f),
                    ObjectAnimator.ofFloat(view, SCALE_Y, EFFECT_POP_SCALE, 1f)
                )
                duration = EFFECT_SETTLE_DURATION_MS
            }
            // dy is applied negated to translationY so the image rises. At density 2, a 80dp drift
            // moves it 160 px up.
            val dx = randomValue(EFFECT_MIN_DRIFT_X_DP, EFFECT_MAX_DRIFT_X_DP) * density
            val dy = randomValue(EFFECT_MIN_DRIFT_Y_DP, EFFECT_MAX_DRIFT_Y_DP) * density
            val drift = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, TRANSLATION_X, 0f, dx),
                    ObjectAnimator.ofFloat(view, TRANSLATION_Y, 0f, -dy),
                    ObjectAnimator.ofFloat(view, ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(view, SCALE_X, 1f, EFFECT_END_SCALE),
                    ObjectAnimator.ofFloat(view, SCALE_Y, 1f, EFFECT_END_SCALE)
                )
                duration = EFFECT_DRIFT_DURATION_MS
            }
            AnimatorSet().apply {
                playSequentially(pop, settle, drift)
                // The view removes itself when the sequence ends or is cancelled, so repeated
                // likes do not leave finished images in the overlay.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        removeView(view)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        removeView(view)
                    }
                })
                start()
            }
        }

        /**
         * Uniform value from min up to, but not including, max.
         */
        private fun randomValue(min: Float, max: Float): Float {
            return min + Random.nextFloat() * (max - min)
        }
    }

    /**
     * These runnables are kept in fields so the same instance can be removed before it is posted
     * again, leaving at most one pending expiry of each kind.
     */
    private val clearPendingTapRunnable = Runnable { clearPendingTap() }
    private val clearContinuousLikeRunnable = Runnable { clearContinuousLike() }
    private var installed = false
    private var effectOverlay: LikeEffectOverlay? = null
    /**
     * Uptime of the first tap's release. A value of 0 means no first tap is waiting for its
     * partner.
     */
    private var pendingTapAt = 0L
    /**
     * A count of 2 or more, together with a deadline not yet passed, means every valid tap is a
     * like.
     */
    private var continuousLikeCount = 0
    private var continuousLikeUntil = 0L
    private var pendingTapRawX = 0f
    private var pendingTapRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var downAt = 0L
    private var moved = false
    private var multiTouch = false
    /**
     * Deepest view under the ACTION_DOWN point. It is checked on release to decide whether the tap
     * belongs to an interactive view.
     */
    private var downTarget: View? = null
    /**
     * Set when the like already fired on a second ACTION_DOWN, so the matching ACTION_UP is
     * swallowed instead of starting a new pending tap.
     */
    private var doubleTapTriggered = false
    /**
     * Last reported room and uptime, used to throttle likeReporter.
     */
    private var lastReportRoomId: String? = null
    private var lastReportAt = 0L

    /**
     * Calling this twice has no extra effect. If the content root is missing, installed stays
     * false, so a later call can retry. The overlay is added as the last child, so it draws above
     * existing content.
     */
    fun install() {
        if (installed) return
        val contentRoot = getContentRoot() ?: return
        val overlay = LikeEffectOverlay(activity)
        contentRoot.addView(
            overlay,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        effectOverlay = overlay
        installed = true
    }

    /**
     * Only observes the events and never consumes them. A double tap fires on the second
     * finger-down rather than on release, so the effect appears as soon as the finger lands.
     */
    fun onDispatchTouchEvent(event: MotionEvent) {
        if (!installed) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downAt = SystemClock.elapsedRealtime()
                moved = false
                multiTouch = false
                downTarget = getContentRoot()?.let { findDeepestView(it, event.rawX, event.rawY) }
                // A waiting first tap within 350 ms and within the slop either becomes a like or
                // is dropped if this touch hits an excluded view.
                if (isPendingDoubleTap(event.rawX, event.rawY)) {
                    if (isExcludedTarget(downTarget, event.rawX, event.rawY)) {
                        clearPendingTap()
                    } else {
                        clearPendingTap()
                        doubleTapTriggered = true
                        handleValidDoubleTap(event.rawX, event.rawY)
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> multiTouch = true
            // Once either axis exceeds the touch slop, the gesture stays marked as moved until the
            // next down or clearGesture.
            MotionEvent.ACTION_MOVE -> {
                if (
                    abs(event.rawX - downRawX) > getTouchSlop() ||
                    abs(event.rawY - downRawY) > getTouchSlop()
                ) {
                    moved = true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (doubleTapTriggered) {
                    doubleTapTriggered = false
                    clearGesture()
                    return
                }
                // A tap needs no movement, no second pointer, and release before the long-press
                // timeout.
                val duration = SystemClock.elapsedRealtime() - downAt
                val isGestureTap =
                    !moved &&
                        !multiTouch &&
                        duration < ViewConfiguration.getLongPressTimeout()
                val isExcludedTarget = isExcludedTarget(downTarget, event.rawX, event.rawY)
                if (isGestureTap && !isExcludedTarget) {
                    handleTapForDoubleTap(event.rawX, event.rawY)
                } else {
                    // Any drag, long press, multi-touch or excluded target breaks both the waiting
                    // first tap and a running continuous-like streak.
                    clearPendingTap()
                    clearContinuousLike()
                }
                clearGesture()
            }

            // Cancel ends the streak, but a waiting first tap is left to expire on its own timer.
            MotionEvent.ACTION_CANCEL -> {
                doubleTapTriggered = false
                clearContinuousLike()
                clearGesture()
            }
        }
    }

    /**
     * Detaches the overlay along with any running effect views and resets every flag, so install()
     * can be called again afterwards.
     */
    fun release() {
        effectOverlay?.removeAllViews()
        (effectOverlay?.parent as? ViewGroup)?.removeView(effectOverlay)
        effectOverlay = null
        installed = false
        clearPendingTap()
        clearContinuousLike()
        doubleTapTriggered = false
        clearGesture()
    }

    private fun getContentRoot(): ViewGroup? {
        return activity.findViewById(android.R.id.content)
    }

    /**
     * The animation plays for every like, even when the report is skipped for an empty room id or
     * by throttling. Likes at 0 s, 3 s and 6 s in one room report at 0 s and 6 s only. Switching
     * to another room reports at once.
     */
    private fun handleLike(rawX: Float, rawY: Float) {
        effectOverlay?.play(rawX, rawY)
        val roomId = roomIdProvider().trim()
        if (roomId.isEmpty()) return
        val now = SystemClock.elapsedRealtime()
        // Report the same room at most once per REPORT_INTERVAL_MS
        if (roomId == lastReportRoomId && lastReportAt != 0L && now - lastReportAt < REPORT_INTERVAL_MS) return
        lastReportRoomId = roomId
        lastReportAt = now
        likeReporter.invoke(roomId)
    }

    /**
     * While a streak is active, each tap pushes the deadline to now + 800 ms and likes on release,
     * because its down finds no waiting tap. Otherwise a tap within 350 ms and the slop of the
     * waiting one is a double tap. Any other tap becomes the new waiting tap, with an expiry
     * posted for 350 ms. Example: a double tap at t=200 ms keeps the streak until 1000 ms, and a
     * tap released at 600 ms likes again and extends it to 1400 ms.
     */
    private fun handleTapForDoubleTap(rawX: Float, rawY: Float) {
        val now = SystemClock.elapsedRealtime()
        if (isContinuousLikeActive(now)) {
            clearPendingTap()
            continuousLikeCount += 1
            continuousLikeUntil = now + CONTINUOUS_LIKE_TIMEOUT_MS
            scheduleContinuousLikeClear()
            handleLike(rawX, rawY)
            return
        }
        val isDoubleTap =
            pendingTapAt != 0L &&
                now - pendingTapAt <= DOUBLE_TAP_TIMEOUT_MS &&
                distanceBetweenTaps(rawX, rawY) <= getDoubleTapSlop()
        if (isDoubleTap) {
            clearPendingTap()
            handleValidDoubleTap(rawX, rawY)
        } else {
            pendingTapAt = now
            pendingTapRawX = rawX
            pendingTapRawY = rawY
            activity.window.decorView.removeCallbacks(clearPendingTapRunnable)
            activity.window.decorView.postDelayed(clearPendingTapRunnable, DOUBLE_TAP_TIMEOUT_MS)
        }
    }

    /**
     * Setting the count to 2 is what opens the continuous-like window checked by
     * isContinuousLikeActive.
     */
    private fun handleValidDoubleTap(rawX: Float, rawY: Float) {
        val now = SystemClock.elapsedRealtime()
        continuousLikeCount = 2
        continuousLikeUntil = now + CONTINUOUS_LIKE_TIMEOUT_MS
        scheduleContinuousLikeClear()
        handleLike(rawX, rawY)
    }

    /**
     * The same time and distance test as in handleTapForDoubleTap, evaluated at finger-down.
     */
    private fun isPendingDoubleTap(rawX: Float, rawY: Float): Boolean {
        val now = SystemClock.elapsedRealtime()
        return pendingTapAt != 0L &&
            now - pendingTapAt <= DOUBLE_TAP_TIMEOUT_MS &&
            distanceBetweenTaps(rawX, rawY) <= getDoubleTapSlop()
    }

    /**
     * The streak ends either when the deadline passes or when the posted clear resets the count,
     * whichever comes first.
     */
    private fun isContinuousLikeActive(now: Long): Boolean {
        return continuousLikeCount >= 2 && now <= continuousLikeUntil
    }

    private fun scheduleContinuousLikeClear() {
        activity.window.decorView.removeCallbacks(clearContinuousLikeRunnable)
        activity.window.decorView.postDelayed(clearContinuousLikeRunnable, CONTINUOUS_LIKE_TIMEOUT_MS)
    }

    private fun clearPendingTap() {
        activity.window.decorView.removeCallbacks(clearPendingTapRunnable)
        pendingTapAt = 0L
        pendingTapRawX = 0f
        pendingTapRawY = 0f
    }

    private fun clearContinuousLike() {
        activity.window.decorView.removeCallbacks(clearContinuousLikeRunnable)
        continuousLikeUntil = 0L
        continuousLikeCount = 0
    }

    private fun clearGesture() {
        moved = false
        multiTouch = false
        downTarget = null
    }

    /**
     * Walks from the touched view up through its parents, so text inside a clickable row still
     * counts as excluded. If no ancestor matches, it falls back to scanning everything under the
     * point.
     */
    private fun isExcludedTarget(target: View?, rawX: Float, rawY: Float): Boolean {
        var current = target
        while (current != null) {
            if (isExcludedView(current)) {
                return true
            }
            current = current.parent as? View
        }
        return hasExcludedViewAtPoint(getContentRoot(), rawX, rawY)
    }

    /**
     * Any clickable or long-clickable view, any view with a click listener, any text field, avatar
     * or chat input blocks likes.
     */
    private fun isExcludedView(view: View): Boolean {
        return view.isClickable ||
            view.isLongClickable ||
            view.hasOnClickListeners() ||
            view is EditText ||
            isAvatarView(view) ||
            isChatInputView(view)
    }

    /**
     * Returns null when the point lies outside the root.
     */
    private fun findDeepestView(root: ViewGroup, rawX: Float, rawY: Float): View? {
        val loc = IntArray(2)
        root.getLocationOnScreen(loc)
        val x = rawX - loc[0]
        val y = rawY - loc[1]
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) {
            return null
        }
        return findDeepestViewAt(root, x, y)
    }

    /**
     * Children are checked from last to first, so views drawn on top win. INVISIBLE and GONE
     * children are skipped, and the hit test uses layout bounds. The parent is returned when no
     * child contains the point.
     */
    private fun findDeepestViewAt(parent: ViewGroup, x: Float, y: Float): View {
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            if (
                x < child.left ||
                x >= child.right ||
                y < child.top ||
                y >= child.bottom
            ) {
                continue
            }
            val localX = x - child.left + parent.scrollX
            val localY = y - child.top + parent.scrollY
            return if (child is ViewGroup) {
                findDeepestViewAt(child, localX, localY)
            } else {
                child
            }
        }
        return parent
    }

    /**
     * Unlike findDeepestViewAt, this checks every visible child whose visible screen rectangle
     * contains the point and recurses into each, so an excluded view underneath another still
     * blocks the like. The local point is shifted by the root's window offset to compare with
     * getGlobalVisibleRect. The root itself is tested last.
     */
    private fun hasExcludedViewAtPoint(root: ViewGroup?, rawX: Float, rawY: Float): Boolean {
        if (root == null) return false
        val loc = IntArray(2)
        root.getLocationOnScreen(loc)
        val x = rawX - loc[0]
        val y = rawY - loc[1]
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) {
            return false
        }
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            val childRect = Rect()
            val rootInWindow = IntArray(2)
            root.getLocationInWindow(rootInWindow)
            if (
                !child.getGlobalVisibleRect(childRect) ||
                !childRect.contains((x + rootInWindow[0]).toInt(), (y + rootInWindow[1]).toInt())
            ) {
                continue
            }
            if (isExcludedView(child)) {
                return true
            }
            if (child is ViewGroup && hasExcludedViewAtPoint(child, rawX, rawY)) {
                return true
            }
        }
        return isExcludedView(root)
    }

    /**
     * Matches on resource entry name, then on class name. An id of user_image on a TextView
     * matches the name list but returns false, because it is not an ImageView and contains neither
     * avatar nor head, and the class-name check is not reached. Any id containing header also
     * contains head, so it matches for every view type.
     */
    private fun isAvatarView(view: View): Boolean {
        val idName = resourceEntryName(view).lowercase(Locale.ROOT)
        if (
            idName.contains("avatar") ||
            idName.contains("avatarimg") ||
            idName.contains("userimage") ||
            idName.contains("user_image") ||
            idName.contains("head") ||
            idName.contains("header")
        ) {
            return view is ImageView || idName.contains("avatar") || idName.contains("head")
        }
        val className = view.javaClass.simpleName.lowercase(Locale.ROOT)
        return className.contains("avatar") || className.contains("userhead")
    }

    /**
     * Exact id matches, except included_input and btnemoji, which match as substrings.
     */
    private fun isChatInputView(view: View): Boolean {
        val idName = resourceEntryName(view).lowercase(Locale.ROOT)
        return idName.contains("included_input") ||
            idName == "inputlayout" ||
            idName == "inputbg" ||
            idName == "inputmessage" ||
            idName == "btnsendmessage" ||
            idName.contains("btnemoji") ||
            idName == "llinputcontainer"
    }

    /**
     * Returns an empty name for views without an id or with an id the resources cannot resolve, so
     * the name checks simply fail.
     */
    private fun resourceEntryName(view: View): String {
        if (view.id == View.NO_ID) return ""
        return try {
            activity.resources.getResourceEntryName(view.id)
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Euclidean distance in pixels from the waiting first tap.
     */
    private fun distanceBetweenTaps(rawX: Float, rawY: Float): Float {
        val dx = rawX - pendingTapRawX
        val dy = rawY - pendingTapRawY
        return sqrt(dx * dx + dy * dy)
    }

    private fun getTouchSlop(): Int {
        return ViewConfiguration.get(activity).scaledTouchSlop
    }

    /**
     * For example, 80dp at density 2.75 gives 220 px.
     */
    private fun getDoubleTapSlop(): Float {
        return activity.resources.displayMetrics.density * DOUBLE_TAP_SLOP_DP
    }

    companion object {
        /**
         * Times are in milliseconds of uptime, sizes and drifts are in dp, and rotations are in
         * degrees.
         */
        private const val DOUBLE_TAP_TIMEOUT_MS = 350L
        private const val CONTINUOUS_LIKE_TIMEOUT_MS = 800L
        private const val DOUBLE_TAP_SLOP_DP = 80f
        private const val REPORT_INTERVAL_MS = 5000L
        private const val EFFECT_SIZE_DP = 56f
        private const val EFFECT_START_SCALE = 0.18f
        private const val EFFECT_POP_SCALE = 1.22f
        private const val EFFECT_END_SCALE = 0.82f
        private const val EFFECT_POP_DURATION_MS = 171L
        private const val EFFECT_SETTLE_DURATION_MS = 133L
        private const val EFFECT_DRIFT_DURATION_MS = 646L
        private const val EFFECT_MIN_DRIFT_X_DP = -18f
        private const val EFFECT_MAX_DRIFT_X_DP = 18f
        private const val EFFECT_MIN_DRIFT_Y_DP = 72f
        private const val EFFECT_MAX_DRIFT_Y_DP = 96f
        private const val EFFECT_MIN_ROTATION_DEGREES = -14f
        private const val EFFECT_MAX_ROTATION_DEGREES = 14f
        private val EFFECT_RESOURCES = intArrayOf(
            R.drawable.like_effect_love,
            R.drawable.like_effect_victory,
            R.drawable.like_effect_thumb,
            R.drawable.like_effect_dog,
            R.drawable.like_effect_clap,
            R.drawable.like_effect_fire,
            R.drawable.like_effect_cry,
            R.drawable.like_effect_swim,
            R.drawable.like_effect_smile,
            R.drawable.like_effect_hearts
        )
    }
}
