/*
 * Keeps one order popup view alive across activities and shows find-buddy, distribution-room,
 * invite-order and friend-request items in it. init builds the view and registers a resume/pause
 * callback. Each resume of a showable activity moves the view into that activity's decor root,
 * resizes it and feeds it queued items, and each pause detaches it again. Items that arrive before
 * the view exists, or while no showable activity is current, wait in bounded FIFO queues;
 * distribution orders also carry elapsed-realtime deadlines enforced by a main-looper handler. A
 * main-thread coroutine ticks countdown text, and clear resets every piece of this shared
 * singleton state.
 */
package com.galnoto.guoguo.findbuddy.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.calravio.chatroom.floating.GlobalActivityLifecycleMonitor
import cn.calravio.common.activity.CommonNativeWebViewActivity
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.banner.NotificationPriorityCoordinator
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.core.data.OrderSystemMessageInfoBean
import cn.calravio.common.core.data.SendOrder
import cn.calravio.common.core.event.RefreshFindBuddyInfoEvent
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.BarUtils
import com.bralazo.chat.activity.FriendRequestActivity
import com.bralazo.chat.friend.model.FriendRequestItem
import com.solvimex.im.nim.DistributionOrderPopupDiagnostics
import com.galnoto.guoguo.findbuddy.floating.bean.FloatOrderMessageBean
import com.galnoto.guoguo.findbuddy.view.OrderFloatingView

import java.lang.ref.WeakReference
import java.util.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object OrderFloatingManager {
    /**
     * Widths in dp: landscape popups are capped at 420 dp and wide portrait popups at 720 dp. A
     * container at least 600 dp wide counts as wide, and counts as a room page when the activity
     * also exposes a banner runway anchor.
     */
    private const val LANDSCAPE_MAX_WIDTH_DP = 420
    private const val PORTRAIT_MAX_WIDTH_DP = 720
    private const val ROOM_WIDTH_THRESHOLD_DP = 600
    /**
     * Each of the three pending queues holds at most this many items, so adding the 65th drops the
     * oldest one.
     */
    private const val MAX_PENDING_POPUPS = 64
    @SuppressLint("StaticFieldLeak")
    internal var mFloatingView: OrderFloatingView? = null
    /**
     * Coroutine that refreshes the countdown text; only syncAutoRefresh starts it, and
     * syncAutoRefresh or clear cancels it.
     */
    private var job: Job? = null
    private var mFindBuddyOrderBean: FindBuddyOrderBean? = null
    /**
     * Last resumed activity that passed checkActivityShow and received the view; it is cleared
     * when that activity is destroyed.
     */
    private var mContainerActivityWeakRef: WeakReference<Activity>? = null
    /**
     * Last resumed activity of any kind, cleared on its own pause or destroy; the enqueue methods
     * decide between showing and queueing with it.
     */
    private var mCurrentActivityWeakRef: WeakReference<Activity>? = null
    /**
     * Views that currently carry rootLayoutListener and roomLayoutListener. Keeping them lets the
     * listener be removed before it moves, so at most one view of each kind is observed.
     */
    private var observedRoot: ViewGroup? = null
    private var observedRoomAnchor: View? = null
    private val pendingFriendRequests = ArrayDeque<FriendRequestItem>()
    private val pendingInviteOrders = ArrayDeque<PendingInviteOrder>()
    private val pendingDistributionOrders = ArrayDeque<PendingDistributionOrder>()
    private val pendingExpiryHandler = Handler(Looper.getMainLooper())
    /**
     * Drops every distribution order whose deadline has passed, then re-arms itself for the next
     * earliest deadline; it runs on the main looper like the lifecycle callbacks that touch the
     * same queue.
     */
    private val pendingExpiryRunnable = Runnable {
        purgeExpiredDistributionOrders(SystemClock.elapsedRealtime())
        schedulePendingExpiration()
    }
    /**
     * Shared params for every addView: wrap content, with top-center gravity and a status-bar top
     * margin set in init and a width rewritten by updateFloatingWidth.
     */
    private val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Recomputes the popup width whenever the observed decor root is laid out again, using its new
     * width.
     */
    private val rootLayoutListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        containerActivity?.let { activity -> updateFloatingWidth(activity, view.width) }
    }
    /**
     * When the room anchor changes size, the width is recomputed from the root width;
     * updateFloatingWidth reads the anchor width itself.
     */
    private val roomLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        containerActivity?.let { activity ->
            updateFloatingWidth(activity, notificationRoot(activity).width)
        }
    }
    /**
     * Backing list for buudyAvatarList; the setter copies into it, so the same list instance is
     * kept.
     */
    private var mAvatarList = arrayListOf<String>()

    private val mResumeCallback = object : GlobalActivityLifecycleMonitor.ActivityResumePauseCallback {
        override fun onActivityResume(activity: Activity?) {
            // The current activity is recorded before filtering, so enqueue calls can see that a
            // non-showable page is in front and queue instead.
            mCurrentActivityWeakRef = activity?.let { WeakReference(it) }
            if (!checkActivityShow(activity)) {
                // Opening the friend-request screen discards queued friend-request popups instead
                // of keeping them for a later page.
                if (activity is FriendRequestActivity) {
                    pendingFriendRequests.clear()
                }
                // With a non-showable current activity, syncRunwayBlockState reports the order as
                // inactive.
                syncRunwayBlockState()
                return
            }
            val appActivity = activity ?: return
            mContainerActivityWeakRef = WeakReference(appActivity)
            val floatView = mFloatingView ?: return
            val root = notificationRoot(appActivity)
            // The listener is moved only when the root differs, so repeated resumes of one
            // activity do not stack listeners.
            if (observedRoot !== root) {
                observedRoot?.removeOnLayoutChangeListener(rootLayoutListener)
                observedRoot = root
                root.addOnLayoutChangeListener(rootLayoutListener)
            }
            updateFloatingWidth(appActivity, root.width)
            // root.width is 0 before the first layout, so the width is computed again after
            // layout, and only if this activity is still the container.
            root.post {
                if (containerActivity === appActivity) {
                    updateFloatingWidth(appActivity, root.width)
                }
            }

            (floatView.parent as? ViewGroup)?.removeView(floatView)
            // The view is detached from any earlier parent and then added to this root exactly
            // once, at the end of its children, so it draws above them.
            val childIndex = root.indexOfChild(floatView)
            if (childIndex != -1) {
                root.removeView(floatView)
            }
            if (root.indexOfChild(floatView) == -1) {
                (floatView.parent as? ViewGroup)?.removeView(floatView)
                root.addView(floatView, layoutParams)
            }
            mFloatingView?.apply {
                // Attaching never shows an empty popup; it stays hidden until a message is queued
                // in the view.
                visibility = if (mOrderMessageList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            syncRunwayBlockState()
            // Queues are flushed after attaching, so their items land in the view that is now on
            // screen; invite orders are flushed only in init.
            flushPendingDistributionOrders()
            flushPendingFriendRequests()
        }

        override fun onActivityPause(activity: Activity?) {
            activity?.runOnUiThread {
                // The current reference is cleared only if it still points at this activity,
                // because a later resume may already have replaced it.
                if (currentActivity === activity) {
                    mCurrentActivityWeakRef?.clear()
                    mCurrentActivityWeakRef = null
                }
                val floatView = mFloatingView ?: return@runOnUiThread
                val root = notificationRoot(activity)
                // The view is removed on every pause, so only the next resume or an incoming item
                // puts it back.
                if (floatView.parent != null) {
                    root.removeView(floatView)
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity?) {
            // Destroying the container drops both layout listeners and its reference, so no view
            // of a destroyed activity stays observed.
            if (containerActivity == activity) {
                observedRoot?.removeOnLayoutChangeListener(rootLayoutListener)
                observedRoot = null
                observedRoomAnchor?.removeOnLayoutChangeListener(roomLayoutListener)
                observedRoomAnchor = null
                mContainerActivityWeakRef?.clear()
                mContainerActivityWeakRef = null
            }
            if (currentActivity == activity) {
                mCurrentActivityWeakRef?.clear()
                mCurrentActivityWeakRef = null
            }
        }
    }

    /**
     * An empty action is filled in before storing: with any qiangDan entries it becomes "qiangDan"
     * (for example, two entries give "qiangDan"), otherwise it takes the order status, which may
     * be null. The bean is then stored, its avatars are copied, and RefreshFindBuddyInfoEvent is
     * posted so listeners reread findBuddyRequirementsInfo. Passing null clears the stored bean
     * but keeps the avatar list.
     */
    fun setFindBuddyRequirementsInfo(findBuddyRequirementsInfo: FindBuddyOrderBean? = null) {
        if (findBuddyRequirementsInfo != null && TextUtils.isEmpty(findBuddyRequirementsInfo.action)) {
            (findBuddyRequirementsInfo.order?.qiangDan?.size ?: 0).let { size ->
                if (size > 0) {
                    findBuddyRequirementsInfo.action = "qiangDan"
                }else{
                    findBuddyRequirementsInfo.action = findBuddyRequirementsInfo.order?.status
                }
            }
        }
        mFindBuddyOrderBean = findBuddyRequirementsInfo
        if (findBuddyRequirementsInfo?.avatar != null) {
            // The setter copies into mAvatarList rather than replacing it.
            buudyAvatarList = mFindBuddyOrderBean?.avatar!!
        }
        EventBus.getDefault().post(RefreshFindBuddyInfoEvent())
    }

    /**
     * Tears down any previous view and listeners, then builds a new view with an elevation of 20
     * dp in pixels (density 3.0 gives 60 px). The view is not attached here; the next resume or
     * incoming item attaches it. Invite orders need only the view, so they flush right away, while
     * distribution orders also need a showable current activity.
     */
    fun init(activity: BaseActivity<*>) {
        observedRoot?.removeOnLayoutChangeListener(rootLayoutListener)
        observedRoot = null
        observedRoomAnchor?.removeOnLayoutChangeListener(roomLayoutListener)
        observedRoomAnchor = null
        mFloatingView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.onDestory()
        }
        NotificationPriorityCoordinator.setOrderActive(false)
        // The view is created with the activity passed in and is reused for every later activity.
        mFloatingView = OrderFloatingView(activity, null).also {
            it.elevation = it.resources.displayMetrics.density * 20f
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        // When playback ends with no messages left, the block flag is re-evaluated and the view is
        // detached from whatever holds it.
        mFloatingView?.mPlayEndCallback = {
            mFloatingView?.let { floatView ->
                if (floatView.mOrderMessageList?.isEmpty() == true) {
                    syncRunwayBlockState()
                    (floatView.parent as? ViewGroup)?.removeView(floatView)
                }
            }
        }
        mFloatingView?.mOrderStateChangedCallback = { syncRunwayBlockState() }
        GlobalActivityLifecycleMonitor.addActivityResumePauseCallback(mResumeCallback)
        flushPendingInviteOrders()
        flushPendingDistributionOrders()
    }

    fun addAKeyFindBuddyOrder(sendOrder: FindBuddyOrderBean?){
        val floatView = mFloatingView ?: return
        // The view is attached before the duplicate check, so a repeated order still re-adds the
        // view to the current root.
        attachFloatView(currentActivity)
        val order = FloatOrderMessageBean(null, sendOrder, 3)
        val orderId = sendOrder?.order?.orderId
        // An order whose orderId matches a queued one is skipped; two null ids also count as a
        // match.
        if (floatView.mOrderMessageList.any {
                it.findBuddyOrder?.order?.orderId == orderId
            }) {
            syncRunwayBlockState()
            return
        }
        floatView.notfyOrder(order)
        syncAutoRefresh()
    }

    /**
     * The order is handed to the view at once when the view exists and the current activity can
     * show it. Otherwise it is queued with a deadline, and each step is reported to
     * DistributionOrderPopupDiagnostics.
     */
    fun addDistributionRoomOrder(sendOrder: SendOrder?) {
        val order = sendOrder ?: return
        val floatView = mFloatingView
        val activity = currentActivity
        if (floatView != null && checkActivityShow(activity)) {
            reportDistributionProgress(
                order,
                "forwarded",
                "派单已转交浮层",
            )
            addDistributionRoomOrderInternal(floatView, order)
            return
        }

        val now = SystemClock.elapsedRealtime()
        // The reason for waiting is kept with the entry, so a later expiry report can say what it
        // was waiting for.
        val waitState = if (floatView == null) "waiting_view_init" else "waiting_activity"
        reportDistributionProgress(
            order,
            waitState,
            if (floatView == null) "等待浮层初始化" else "等待可展示页面",
        )
        // Purging first frees room taken by already-expired entries before the size check.
        purgeExpiredDistributionOrders(now)
        // Deadline is now plus updateRemainingTime seconds: 15 s queued at elapsed 100000 ms
        // expires at 115000 ms. Zero or negative times are dropped at once.
        val remainingMillis = order.updateRemainingTime.coerceAtLeast(0) * 1_000L
        if (remainingMillis == 0L) {
            reportDistributionDrop("expired_before_init", order, waitState)
            return
        }
        // When the queue is full, the oldest entry is removed and reported as a queue-full drop.
        if (pendingDistributionOrders.size >= MAX_PENDING_POPUPS) {
            reportDistributionDrop("pending_queue_full", pendingDistributionOrders.removeFirst().order)
        }
        pendingDistributionOrders.addLast(
            PendingDistributionOrder(
                order = order,
                expiresAtElapsedMs = now + remainingMillis,
                waitState = waitState,
            )
        )
        schedulePendingExpiration()
    }

    fun addFriendRequest(request: FriendRequestItem) {
        // Friend requests are ignored while the friend-request screen is current; they are queued
        // when the view is missing or the page cannot show them.
        val activity = currentActivity
        if (activity is FriendRequestActivity) {
            return
        }
        if (mFloatingView == null || !checkActivityShow(activity)) {
            // The oldest request is dropped without a report once 64 are waiting.
            if (pendingFriendRequests.size >= MAX_PENDING_POPUPS) {
                pendingFriendRequests.removeFirst()
            }
            pendingFriendRequests.addLast(request)
            return
        }
        showFriendRequest(request)
    }

    /**
     * Invite orders are queued only while the view is missing, with no activity check; queuedAt
     * lets the flush shorten their countdown by the time spent waiting.
     */
    fun addInviteOrderBean(orderSystemMessageInfoBean: OrderSystemMessageInfoBean?){
        val order = orderSystemMessageInfoBean ?: return
        val floatView = mFloatingView
        if (floatView == null) {
            if (pendingInviteOrders.size >= MAX_PENDING_POPUPS) {
                pendingInviteOrders.removeFirst()
            }
            pendingInviteOrders.addLast(
                PendingInviteOrder(
                    order = order,
                    queuedAt = SystemClock.elapsedRealtime(),
                )
            )
            return
        }
        addInviteOrderBeanInternal(floatView, order)
    }
    private fun addDistributionRoomOrderInternal(floatView: OrderFloatingView, sendOrder: SendOrder) {
        // Attaching first puts the view on the current root before the order reaches it, then the
        // ticker is started if needed.
        attachFloatView(currentActivity)
        floatView.notfyOrder(FloatOrderMessageBean(sendOrder, null, 1))
        syncAutoRefresh()
    }

    private fun addInviteOrderBeanInternal(
        floatView: OrderFloatingView,
        orderSystemMessageInfoBean: OrderSystemMessageInfoBean,
    ) {
        attachFloatView(currentActivity)
        val order = FloatOrderMessageBean(orderSystemMessageInfoBean, 2)
        floatView.notfyOrder(order)
        syncAutoRefresh()
    }

    private fun showFriendRequest(request: FriendRequestItem) {
        val floatView = mFloatingView
        if (floatView == null) {
            // If the view is gone, the request goes back to the front, so it keeps its place ahead
            // of later requests.
            pendingFriendRequests.addFirst(request)
            return
        }
        attachFloatView(currentActivity)
        floatView.notfyOrder(FloatOrderMessageBean(request, 4))
        syncAutoRefresh()
    }

    private fun flushPendingFriendRequests() {
        // The whole queue is drained in FIFO order, but only when the view exists and the current
        // page can show it.
        if (mFloatingView != null && checkActivityShow(currentActivity)) {
            while (pendingFriendRequests.isNotEmpty()) {
                showFriendRequest(pendingFriendRequests.removeFirst())
            }
        }
    }

    private fun attachFloatView(activity: Activity?) {
        // Does nothing for a page that cannot show the popup, so the view stays detached there.
        if (!checkActivityShow(activity)) {
            return
        }
        val floatView = mFloatingView ?: return
        val appActivity = activity ?: return
        val root = notificationRoot(appActivity)
        // The width is set before re-adding, so the view is laid out at its final size.
        updateFloatingWidth(appActivity, root.width)
        (floatView.parent as? ViewGroup)?.removeView(floatView)
        (floatView.parent as? ViewGroup)?.removeView(floatView)
        if (root.indexOfChild(floatView) != -1) {
            root.removeView(floatView)
        }
        // The view is always removed and appended, which leaves it as the top-most child of the
        // root.
        root.addView(floatView, layoutParams)
        syncRunwayBlockState()
    }

    fun removeFindBuddyOrder(orderId:String){
        mFloatingView?.removeFindBuudyOrder(orderId)
    }

    private fun checkActivityShow(activity: Activity?): Boolean {
        // A page can show the popup only if it is alive, the user is logged in, and it is neither
        // a native web view page nor the friend-request screen.
        return activity != null &&
                !activity.isFinishing &&
                !activity.isDestroyed &&
                UserUtils.isLogined() &&
                activity !is CommonNativeWebViewActivity &&
                activity !is FriendRequestActivity
    }

    private fun flushPendingInviteOrders() {
        val floatView = mFloatingView ?: return
        while (pendingInviteOrders.isNotEmpty()) {
            val pendingOrder = pendingInviteOrders.removeFirst()
            // Only whole waited seconds are subtracted: an invite queued with 30 s and flushed
            // 12.7 s later keeps 18 s. Entries at zero or below are skipped without a report, and
            // the bean's updateRemainingTime is overwritten.
            val delaySeconds = (
                SystemClock.elapsedRealtime() - pendingOrder.queuedAt
                ).coerceAtLeast(0L) / 1_000L
            val remainingSeconds = pendingOrder.order.updateRemainingTime.toLong() - delaySeconds
            if (remainingSeconds <= 0L) continue
            pendingOrder.order.updateRemainingTime = remainingSeconds.toInt()
            addInviteOrderBeanInternal(floatView, pendingOrder.order)
        }
    }

    private fun flushPendingDistributionOrders() {
        val now = SystemClock.elapsedRealtime()
        purgeExpiredDistributionOrders(now)
        // The timer is cancelled only when flushing proceeds, because the loop empties the queue
        // and leaves nothing to expire.
        if (!checkActivityShow(currentActivity)) return
        val floatView = mFloatingView ?: return
        pendingExpiryHandler.removeCallbacks(pendingExpiryRunnable)
        while (pendingDistributionOrders.isNotEmpty()) {
            val pending = pendingDistributionOrders.removeFirst()
            // The remaining time is rechecked per entry, since an entry can expire between the
            // purge and its turn in the loop.
            val remainingMillis = pending.expiresAtElapsedMs - SystemClock.elapsedRealtime()
            if (remainingMillis > 0L) {
                // Rounds up to whole seconds so a nearly due order is not shown with zero: 1500 ms
                // gives (1500+999)/1000 = 2 s.
                val remainingSeconds = ((remainingMillis + 999L) / 1_000L).toInt()
                pending.order.updateRemainingTime = remainingSeconds
                reportDistributionProgress(
                    pending.order,
                    "dequeued",
                    "待展示派单已转交浮层",
                )
                addDistributionRoomOrderInternal(floatView, pending.order)
            } else {
                reportDistributionDrop("expired_before_init", pending.order, pending.waitState)
            }
        }
    }

    private fun purgeExpiredDistributionOrders(now: Long) {
        val iterator = pendingDistributionOrders.iterator()
        while (iterator.hasNext()) {
            val pending = iterator.next()
            // An entry counts as expired once now reaches its deadline exactly, and each removed
            // entry is reported.
            if (now >= pending.expiresAtElapsedMs) {
                iterator.remove()
                reportDistributionDrop("expired_before_init", pending.order, pending.waitState)
            }
        }
    }

    /**
     * The result text is chosen by state: any state other than "expired_before_init" gets the
     * queue-full text, and the entry is flagged abnormal.
     */
    private fun reportDistributionDrop(state: String, order: SendOrder, waitState: String = "") {
        DistributionOrderPopupDiagnostics.report(
            step = "floating_manager",
            result = if (state == "expired_before_init") "待显示派单已过期" else "浮层待显示队列已满",
            orderId = order.id,
            messageId = order.popupMessageId,
            account = UserUtils.getUserInfo().uid,
            abnormal = true,
            attributes = mapOf(
                "state" to state,
                "wait_state" to waitState,
            ),
        )
    }

    /**
     * Normal progress step; unlike drops it is not flagged abnormal and carries only the state
     * attribute.
     */
    private fun reportDistributionProgress(order: SendOrder, state: String, result: String) {
        DistributionOrderPopupDiagnostics.report(
            step = "floating_manager",
            result = result,
            orderId = order.id,
            messageId = order.popupMessageId,
            account = UserUtils.getUserInfo().uid,
            attributes = mapOf("state" to state),
        )
    }

    private fun schedulePendingExpiration() {
        pendingExpiryHandler.removeCallbacks(pendingExpiryRunnable)
        // One runnable serves the whole queue and is armed for the earliest deadline; an empty
        // queue leaves it cancelled.
        val nextExpiry = pendingDistributionOrders.minOfOrNull { it.expiresAtElapsedMs } ?: return
        pendingExpiryHandler.postDelayed(
            pendingExpiryRunnable,
            (nextExpiry - SystemClock.elapsedRealtime()).coerceAtLeast(0L),
        )
    }

    private val containerActivity: Activity?
        get() = mContainerActivityWeakRef?.get()

    private val currentActivity: Activity?
        get() = mCurrentActivityWeakRef?.get()

    /**
     * The decor view is used when it is a FrameLayout, so the popup sits above the content area;
     * otherwise the content view is used, and the !! throws if it is missing.
     */
    private fun notificationRoot(activity: Activity): ViewGroup {
        val decorView = activity.window.decorView
        val decorRoot = decorView as? FrameLayout
        if (decorRoot != null) {
            return decorRoot
        }
        return activity.findViewById<ViewGroup>(android.R.id.content)!!
    }

    /**
     * A zero width before layout falls back to the screen width. Example: 1080 px at density 3 is
     * 360 dp, below 600, so the width is 1080*355/375 = 1022 px.
     */
    private fun updateFloatingWidth(activity: Activity, availableWidth: Int) {
        val containerWidth = if (availableWidth > 0) {
            availableWidth
        } else {
            activity.resources.displayMetrics.widthPixels
        }
        val density = activity.resources.displayMetrics.density
        val baseActivity = activity as? BaseActivity<*>
        val roomAnchor = baseActivity?.bannerRunwayAnchor
        // The room anchor listener follows the current activity's anchor, moving only when the
        // anchor object changes.
        if (observedRoomAnchor !== roomAnchor) {
            observedRoomAnchor?.removeOnLayoutChangeListener(roomLayoutListener)
            observedRoomAnchor = roomAnchor
            roomAnchor?.addOnLayoutChangeListener(roomLayoutListener)
        }

        // Landscape room page at 2400 px and density 3 (800 dp) with an unlaid anchor: min(2400,
        // 1260) = 1260, giving 1260*355/375 = 1192 px, which is under the 1260 px landscape cap.
        val isRoomPage = containerWidth / density >= ROOM_WIDTH_THRESHOLD_DP && roomAnchor != null
        val targetAvailableWidth = if (isRoomPage) {
            val anchorWidth = roomAnchor.width
            if (anchorWidth > 0) {
                anchorWidth
            } else {
                minOf(
                    containerWidth,
                    (LANDSCAPE_MAX_WIDTH_DP * density).toInt(),
                )
            }
        } else {
            containerWidth
        }

        // The emulator-portrait check comes first and overrides both the room and wide branches.
        var width = if (AdaptiveWindow.isEmulatorPortrait(activity)) {
            // 竖屏按 355/375 的比例计算宽度，直播间页面只改变横屏宽度。
            (containerWidth * 355f / 375f).toInt()
        } else if (isRoomPage) {
            (targetAvailableWidth * 355f / 375f).toInt()
        } else if (containerWidth / density >= ROOM_WIDTH_THRESHOLD_DP) {
            // Wide portrait without an anchor: 1800 px at density 2 is 900 dp, and 0.78*1800 =
            // 1404 px, below the 1440 px cap.
            val preferredPortraitWidth = (containerWidth * 0.78f).toInt()
            minOf(
                preferredPortraitWidth,
                (PORTRAIT_MAX_WIDTH_DP * density).toInt(),
            )
        } else {
            (containerWidth * 355f / 375f).toInt()
        }
        // Every branch is capped at 420 dp in landscape.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = minOf(width, (LANDSCAPE_MAX_WIDTH_DP * density).toInt())
        }

        // The params are written only when the width changes, which keeps repeated layout
        // callbacks from looping through setLayoutParams; the view's own params are updated only
        // while it has any.
        if (layoutParams.width != width) {
            layoutParams.width = width
            mFloatingView?.apply {
                layoutParams?.let { floatingLayoutParams ->
                    floatingLayoutParams.width = width
                    setLayoutParams(floatingLayoutParams)
                }
            }
        }
    }

    /**
     * Invite order waiting for the view, with the elapsed-realtime time it was queued.
     */
    data class PendingInviteOrder(
        val order: OrderSystemMessageInfoBean,
        val queuedAt: Long,
    )

    /**
     * Distribution order waiting for a showable page, with its elapsed-realtime deadline and the
     * reason it waited.
     */
    data class PendingDistributionOrder(
        val order: SendOrder,
        val expiresAtElapsedMs: Long,
        val waitState: String,
    )

    /**
     * Undoes init and drops all state: timer, listeners, queues, stored bean, avatars, view,
     * ticker, activity references and the resume callback. Afterwards, items added before the next
     * init are only queued.
     */
    fun clear() {
        pendingExpiryHandler.removeCallbacks(pendingExpiryRunnable)
        observedRoot?.removeOnLayoutChangeListener(rootLayoutListener)
        observedRoot = null
        observedRoomAnchor?.removeOnLayoutChangeListener(roomLayoutListener)
        observedRoomAnchor = null
        NotificationPriorityCoordinator.setOrderActive(false)
        mAvatarList.clear()
        pendingFriendRequests.clear()
        pendingInviteOrders.clear()
        pendingDistributionOrders.clear()
        mFindBuddyOrderBean = null
        mFloatingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        mFloatingView?.onDestory()
        mFloatingView?.mOrderMessageList?.clear()
        mFloatingView = null
        job?.cancel()
        job = null
        mContainerActivityWeakRef?.clear()
        mContainerActivityWeakRef = null
        mCurrentActivityWeakRef?.clear()
        mCurrentActivityWeakRef = null
        GlobalActivityLifecycleMonitor.removeActivityResumePauseCallback(mResumeCallback)
    }

    internal fun syncRunwayBlockState() {
        val floatView = mFloatingView
        val activity = currentActivity
        // The order counts as active only while the view holds real orders and there is either no
        // current activity, as between a pause and the next resume, or a showable one.
        NotificationPriorityCoordinator.setOrderActive(
            floatView?.hasRealOrders() == true && (activity == null || checkActivityShow(activity))
        )
    }

    internal fun syncAutoRefresh() {
        // An empty or missing message list stops the ticker.
        if (mFloatingView?.mOrderMessageList == null || mFloatingView?.mOrderMessageList?.isEmpty() ?: true) {
            job?.cancel()
            job = null
            return
        }
        // At most one ticker runs; it keeps running until a later call finds the list empty or
        // clear cancels it.
        if (job?.isActive == true) return
        // Runs on the main dispatcher and updates the countdown text after each one-second delay.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(1000)
                mFloatingView?.updateTimeUIText()
            }
        }
    }

    /**
     * Reads return the shared backing list, and assignment replaces its contents in place.
     */
    var buudyAvatarList: ArrayList<String>
        get() = this.mAvatarList
        set(mavatarlist) {
            this.mAvatarList.clear()
            this.mAvatarList.addAll(mavatarlist)
        }
    val findBuddyRequirementsInfo: FindBuddyOrderBean?
        get() = this.mFindBuddyOrderBean
}
