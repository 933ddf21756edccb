/*
 * Narrows phone-style layouts on large screens so pages, dialogs and room content don't stretch
 * across the whole window. Screens opt in by simple class name or by being a DataActivity. "Large"
 * means the smaller side of the real display is at least 600dp. The bind methods attach a
 * layout-change listener to a parent and, except for bindFrameChild, also post one immediate pass.
 * Each pass recomputes the child's width from the current parent width and writes layout params
 * only when they differ. Rooms use their own width rules: they go full width in wide portrait and
 * are capped at 420dp otherwise.
 */
package cn.calravio.common.adaptive

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.R
import cn.calravio.common.base.DataActivity
import cn.calravio.common.skin.basic.utils.getColorResource
import com.snail.antifake.jni.EmulatorDetectUtil

object AdaptiveWindow {
    /**
     * Returned by roomContentMaxWidthDp only for non-emulator portrait devices whose smallest
     * width is at least 720dp.
     */
    private const val ROOM_TABLET_PORTRAIT_MAX_WIDTH_DP = 600
    /**
     * Default cap for room content. bindRunway also uses it as its upper bound.
     */
    const val ROOM_CONTENT_MAX_WIDTH_DP = 420

    /**
     * Names are compared with Activity.javaClass.simpleName, so any activity with a matching
     * simple name counts, whatever its package.
     */
    private val roomScreens = setOf(
        "ChatRoomActivity",
        "DistributionOrdersRoomActivity",
        "DistributionOrdersRoomActivityV2",
        "AuctionRoomActivity",
        "GameRoomActivity",
    )

    /**
     * Membership enables adaptation in isEnabled. In refreshAfterWindowChange it also skips the
     * RecyclerView refresh for every name except MainActivity.
     */
    private val fullWidthScreens = setOf(
        "SplashActivity",
        "MainActivity",
        "ChatRoomActivity",
        "DistributionOrdersRoomActivity",
        "DistributionOrdersRoomActivityV2",
        "AuctionRoomActivity",
        "GameRoomActivity",
        "VoiceActivity",
        "ChatActivity",
        "UserPageActivity",
        "UserCircleRecordActivity",
        "BuyGameOrderDetailsActivity",
    )

    /**
     * Only consulted by isEnabled.
     */
    private val adaptiveScreens = setOf(
        "LoginActivity",
        "LoginByAccountActivity",
        "LoginByPhoneActivity",
        "LoginByPhoneVerificationCodeActivity",
        "LoginByFindPwdActivity",
        "LoginByFindPwdWithSetActiivty",
        "LoginBySelectAccountActivity",
        "PerfectInfoActivity",
        "PublishDynamicActivity",
        "PersonalHomepageActivity",
        "UserSettingActivity",
        "TeenagerModelActivity",
        "TeenagerModelPassWordActivity",
        "TeenagerModelPassWordAgainActivity",
        "AccountAndSecurityActivity",
        "AccountAndSecurityShowActivity",
        "NewMessageRemindActivity",
        "FriendPermissionActivity",
        "PersonalInformationPermissionActivity",
        "SystemPermissionManageActivity",
        "SetYinSiActivity",
        "PersonalizationRecommendActivity",
        "AccountManageActivity",
        "GiftManageActivity",
        "BindPhoneActivity",
        "BindPhoneResultActivity",
        "DelAccountExplainActivity",
        "DelAccountSendCodeActivity",
        "IdentityAuthenticationActivity",
        "RealNameAuthenticationActivity",
        "RealNameAuthenticationActivity2",
        "FaceRecognitionActivity",
        "TradeUnionHallActivity",
        "GuildDetailsActivity",
        "AboutUsActivity",
        "OtherProtocolActivity",
        "PlatformRulesActivity",
        "UserBlockListActivity",
        "CommonWebViewActivity"
    )

    /**
     * After the isEnabled gate, the body runs only for activities in the login package, minus
     * three excluded screens. Other enabled activities get no page binding here.
     */
    fun bindPage(activity: Activity, root: View) {
        if (!isEnabled(activity)) return
        if (activity.javaClass.name.startsWith("cn.calravio.login.activity.") &&
            activity.javaClass.simpleName != "LoginBySelectAccountActivity" &&
            activity.javaClass.simpleName != "LoginByPhoneVerificationCodeActivity" &&
            activity.javaClass.simpleName != "PerfectInfoActivity"
        ) {
            val adaptiveRoot =
                if (activity.javaClass.name.startsWith("cn.calravio.login.activity.")) {
                    when {
                        // The scroll frame is recognised by its simple class name, either as the
                        // root itself or as the root's first child.
                        root.javaClass.simpleName == "SrcLoopScrollFrameLayout" ->
                            root as? FrameLayout

                        root is ViewGroup &&
                                root.childCount > 0 &&
                                root.getChildAt(0).javaClass.simpleName == "SrcLoopScrollFrameLayout" ->
                            root.getChildAt(0) as? FrameLayout

                        else -> null
                    }
                } else {
                    null
                }
            // With no matching frame, or an empty one, control falls through to capping the whole
            // page inside android.R.id.content.
            if (adaptiveRoot != null && adaptiveRoot.childCount > 0) {
                // On these three screens the form is the frame's last child. On other login
                // screens the first child is the one that gets narrowed.
                val isLoginPage = activity.javaClass.simpleName in setOf(
                    "LoginActivity", "LoginByPhoneActivity", "LoginByAccountActivity"
                )
                val brandPage = adaptiveRoot.getChildAt(
                    if (isLoginPage) adaptiveRoot.childCount - 1 else 0
                )
                if (isLoginPage) {
                    // Move the form's background to a full-size layer so it still fills the screen once the form is narrowed
                    brandPage.background?.let { background ->
                        brandPage.background = null
                        // Added at index 0 so it draws behind every other child. brandPage keeps
                        // its reference even though its index shifts by one.
                        val backgroundLayer = View(activity).apply {
                            this.background = background
                        }
                        adaptiveRoot.addView(
                            backgroundLayer,
                            0,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                }
                // 840dp cap. For example, a 2000px parent at density 2 is 1000dp wide, so the
                // child gets min(2000, 1680) = 1680px and is centered.
                bindFrameChild(
                    activity,
                    adaptiveRoot,
                    brandPage,
                    840
                )
                // Returning here keeps the content-level binding below from also narrowing the
                // page.
                return
            }
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            // Fills the margins left beside the narrowed page. It takes the first child with a
            // plain ColorDrawable background, then the root's own color, then the skin color. On
            // small windows it returns early and leaves existing backgrounds untouched.
            fun syncSurroundingColor() {
                if (!isLargeWindow(activity)) return
                val pageColor = (root as? ViewGroup)?.let { pageRoot ->
                    (0 until pageRoot.childCount).asSequence()
                        .mapNotNull { index -> (pageRoot.getChildAt(index).background as? ColorDrawable)?.color }
                        .firstOrNull()
                } ?: (root.background as? ColorDrawable)?.color
                ?: getColorResource(R.color.white_skin_121124)
                content.setBackgroundColor(pageColor)
                activity.window.decorView.setBackgroundColor(pageColor)
            }

            // The first sync waits for a posted pass. After that it re-runs on every content
            // layout with a positive width.
            root.post { syncSurroundingColor() }
            content.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                if (right > left) syncSurroundingColor()
            }
            // Only takes effect if root's layout params are FrameLayout.LayoutParams; otherwise
            // bindFrameChild's update returns without changing anything.
            bindFrameChild(activity, content, root, 840)
        }
    }

    fun isEnabled(activity: Activity): Boolean {
        val screen = activity.javaClass.simpleName
        return screen in fullWidthScreens || screen in adaptiveScreens || activity is DataActivity
    }

    /**
     * Uses the physical display size, not the window, so split-screen does not change the result.
     * For example, 1200x1920px at density 2 gives min 600dp, which counts as large.
     */
    fun isLargeWindow(activity: Activity): Boolean {
        val size = Point()
        activity.windowManager.defaultDisplay.getRealSize(size)
        val density = activity.resources.displayMetrics.density
        return minOf(size.x, size.y) / density >= 600f
    }

    /**
     * Small screens are locked to portrait, while large screens may rotate freely. Writing only on
     * a difference avoids reassigning an unchanged orientation.
     */
    fun applyOrientation(activity: Activity) {
        if (!isEnabled(activity)) return
        val orientation = if (isLargeWindow(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (activity.requestedOrientation != orientation) {
            activity.requestedOrientation = orientation
        }
    }

    /**
     * Full-width screens other than MainActivity only need a relayout. Every other screen has each
     * RecyclerView in the tree re-bound so its items are measured against the new width.
     */
    fun refreshAfterWindowChange(activity: Activity) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (activity.javaClass.simpleName in fullWidthScreens &&
            activity.javaClass.simpleName != "MainActivity"
        ) {
            root.requestLayout()
            return
        }
        // RecyclerView is itself a ViewGroup, so the walk also reaches RecyclerViews nested inside
        // its current item views.
        fun refreshRecyclerViews(view: View) {
            if (view is RecyclerView) {
                view.post {
                    // RecyclerView throws if notified while it is computing a layout. In that case
                    // only the relayout is requested.
                    if (!view.isComputingLayout) {
                        view.adapter?.notifyDataSetChanged()
                    }
                    view.requestLayout()
                }
            }
            if (view is ViewGroup) {
                repeat(view.childCount) { refreshRecyclerViews(view.getChildAt(it)) }
            }
        }
        refreshRecyclerViews(root)
        root.requestLayout()
    }

    /**
     * Checks run in order. First, room screens in wide portrait are handed to capRoomDialog.
     * Otherwise only large windows with vertically centered, non-full-height dialogs are capped.
     * For example, at density 2 with a 1400px decor and the default 600dp, the width becomes
     * min(1200, 1336) = 1200px.
     */
    fun capFloatingDialog(activity: Activity?, window: Window?, maxWidthDp: Int = 600) {
        activity ?: return
        window ?: return
        if (activity.javaClass.simpleName in roomScreens && isRoomWidePortrait(activity)) {
            capRoomDialog(activity, window)
            return
        }
        if (!isLargeWindow(activity)) return
        val params = window.attributes
        // Top- and bottom-anchored windows, such as sheets, are left at their own width.
        if ((params.gravity and Gravity.VERTICAL_GRAVITY_MASK) != Gravity.CENTER_VERTICAL) return
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) return
        val decorWidth = activity.window.decorView.width
        // Before the activity's decor has been measured its width is 0, so the display width
        // stands in for it.
        val parentWidth = if (decorWidth > 0) decorWidth else activity.resources.displayMetrics.widthPixels
        // A wrap-content dialog that has not been measured yet reads 0 here, so it is not capped
        // on this call.
        val currentWidth = if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            window.decorView.width
        } else {
            params.width
        }
        val density = activity.resources.displayMetrics.density
        // In a room outside wide portrait this resolves to min(600, 420) = 420dp.
        val maxDp = if (activity.javaClass.simpleName in roomScreens) {
            minOf(maxWidthDp, roomContentMaxWidthDp(activity))
        } else {
            maxWidthDp
        }
        val maxWidth = minOf(maxDp * density, parentWidth - (32 * density)).toInt()
        // MATCH_PARENT is negative, so the width comparison alone would never catch it.
        if (currentWidth == ViewGroup.LayoutParams.MATCH_PARENT || currentWidth > maxWidth) {
            window.setLayout(maxWidth, params.height)
        }
    }

    /**
     * Applies in wide portrait, where the dialog spans the full parent, or when the parent is at
     * least 600dp. For example, a landscape 2400px parent at density 3 gives min(2400, 1260) =
     * 1260px.
     */
    fun capRoomDialog(activity: Activity?, window: Window?) {
        activity ?: return
        window ?: return
        if (activity.javaClass.simpleName !in roomScreens) return
        val decorWidth = activity.window.decorView.width
        val parentWidth = if (decorWidth > 0) decorWidth else activity.resources.displayMetrics.widthPixels
        val density = activity.resources.displayMetrics.density
        if (!isRoomWidePortrait(activity) && parentWidth / density < 600f) return
        val params = window.attributes
        val maxWidth = if (isRoomWidePortrait(activity)) {
            parentWidth
        } else {
            minOf(parentWidth, (roomContentMaxWidthDp(activity) * density).toInt())
        }
        // Keep the vertical placement, always center horizontally
        val horizontalGravity = when (params.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            // Any other vertical gravity, including none, becomes CENTER_VERTICAL.
            Gravity.TOP -> Gravity.TOP
            Gravity.BOTTOM -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        } or Gravity.CENTER_HORIZONTAL
        if (params.gravity != horizontalGravity) {
            window.setGravity(horizontalGravity)
        }
        val currentWidth = if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            window.decorView.width
        } else {
            params.width
        }
        if (currentWidth == ViewGroup.LayoutParams.MATCH_PARENT || currentWidth > maxWidth) {
            window.setLayout(maxWidth, params.height)
        }
    }

    /**
     * Only the width is set; horizontal placement is whatever the child's existing layout params
     * already say. Each write triggers a relayout that calls update again, but the equality check
     * stops it there. Calling this twice on one child adds a second listener.
     */
    fun bindCenteredChild(activity: Activity, child: View, maxWidthDp: Int) {
        val parent = child.parent as? ViewGroup ?: return
        fun update() {
            val parentWidth = parent.width
            if (parentWidth <= 0) return
            val density = activity.resources.displayMetrics.density
            val widthPx = when {
                isRoomWidePortrait(activity) -> parentWidth
                parentWidth / density < 600f -> parentWidth
                else -> minOf(parentWidth, (maxWidthDp * density).toInt())
            }
            val params = child.layoutParams
            if (params.width != widthPx) {
                params.width = widthPx
                child.layoutParams = params
            }
        }
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
        child.post { update() }
    }

    fun bindRoomContent(activity: Activity, child: View) {
        val parent = child.parent as? ViewGroup ?: return
        fun update() {
            // Before the parent is laid out its width is 0, which roomContentWidthPx passes
            // through, so the write is skipped.
            val widthPx = roomContentWidthPx(activity, parent.width)
            if (widthPx <= 0) return
            val params = child.layoutParams
            if (params.width != widthPx) {
                params.width = widthPx
                child.layoutParams = params
            }
        }
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
        child.post { update() }
    }

    /**
     * Above 600dp the width is half the parent, capped at 420dp. For example, a 1300px parent at
     * density 2 gives min(650, 840) = 650px, and a 2000px parent gives min(1000, 840) = 840px.
     */
    fun bindRunway(activity: Activity, child: View, anchor: View? = null) {
        val parent = child.parent as? ViewGroup ?: return
        fun update() {
            val parentWidth = parent.width
            if (parentWidth <= 0) return
            val density = activity.resources.displayMetrics.density
            val widthPx = when {
                isEmulatorPortrait(activity) -> parentWidth
                parentWidth / density < 600f -> parentWidth
                else -> minOf(
                    (parentWidth * 0.5f).toInt(),
                    (ROOM_CONTENT_MAX_WIDTH_DP * density).toInt()
                )
            }
            val params = child.layoutParams
            var changed = false
            if (params.width != widthPx) {
                params.width = widthPx
                changed = true
            }
            // Center the runway on the anchor, or on the parent when there is no usable anchor
            if (params is ConstraintLayout.LayoutParams) {
                // An anchor without an id cannot be referenced by a constraint, so centering falls
                // back to the parent.
                val targetId = if (anchor != null && anchor.id != View.NO_ID) {
                    anchor.id
                } else {
                    ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (params.startToStart != targetId || params.endToEnd != targetId) {
                    params.startToStart = targetId
                    params.endToEnd = targetId
                    // The opposite-edge constraints are cleared so they cannot compete with the
                    // start-to-start and end-to-end pair.
                    params.startToEnd = ConstraintLayout.LayoutParams.UNSET
                    params.endToStart = ConstraintLayout.LayoutParams.UNSET
                    changed = true
                }
            }
            if (changed) child.layoutParams = params
        }
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
        child.post { update() }
    }

    /**
     * These are the cases where room content spans the full width: portrait with a smallest width
     * of at least 720dp, or any emulator in portrait.
     */
    private fun isRoomWidePortrait(activity: Activity): Boolean {
        val config = activity.resources.configuration
        return config.orientation == Configuration.ORIENTATION_PORTRAIT &&
                (config.smallestScreenWidthDp >= 720 || isEmulatorPortrait(activity))
    }

    /**
     * Depends on EmulatorDetectUtil, and it is evaluated again on every layout pass that reaches
     * it.
     */
    fun isEmulatorPortrait(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
                EmulatorDetectUtil.isEmulator(activity)

    /**
     * The 600dp branch is a subset of isRoomWidePortrait, so callers that check wide portrait
     * first always get 420 here.
     */
    fun roomContentMaxWidthDp(activity: Activity): Int {
        val config = activity.resources.configuration
        return if (config.orientation == Configuration.ORIENTATION_PORTRAIT &&
            config.smallestScreenWidthDp >= 720 &&
            !isEmulatorPortrait(activity)
        ) {
            ROOM_TABLET_PORTRAIT_MAX_WIDTH_DP
        } else {
            ROOM_CONTENT_MAX_WIDTH_DP
        }
    }

    /**
     * In portrait below 720dp the cap applies regardless of width. For example, a 1300px portrait
     * parent at density 2 gives min(1300, 840) = 840px. In landscape under 600dp the full width is
     * returned.
     */
    fun roomContentWidthPx(activity: Activity, availableWidth: Int): Int {
        if (availableWidth <= 0) return availableWidth
        val config = activity.resources.configuration
        val density = activity.resources.displayMetrics.density
        if (isRoomWidePortrait(activity)) return availableWidth
        if (config.orientation != Configuration.ORIENTATION_PORTRAIT &&
            availableWidth / density < 600f
        ) return availableWidth
        return minOf(availableWidth, (roomContentMaxWidthDp(activity) * density).toInt())
    }

    /**
     * No posted pass is made, so the width is first applied on the parent's next layout. The
     * gravity is overwritten with CENTER_HORIZONTAL, which drops any vertical gravity the child
     * had.
     */
    private fun bindFrameChild(
        activity: Activity,
        parent: FrameLayout,
        child: View,
        maxWidthDp: Int
    ) {
        fun update(parentWidth: Int) {
            if (parentWidth <= 0) return
            val density = activity.resources.displayMetrics.density
            val maxWidth = maxWidthDp * density
            val widthPx = when {
                // Below 600dp the child takes the whole parent, so a phone-sized window is left
                // unchanged.
                parentWidth / density < 600f -> parentWidth
                else -> minOf(parentWidth, maxWidth.toInt())
            }
            val params = child.layoutParams as? FrameLayout.LayoutParams ?: return
            if (params.width != widthPx || params.gravity != Gravity.CENTER_HORIZONTAL) {
                params.width = widthPx
                params.gravity = Gravity.CENTER_HORIZONTAL
                child.layoutParams = params
            }
        }
        parent.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            update(right - left)
        }
    }
}
