/*
 * Shows a floating, horizontally paged stack of cards for four item types (distribution room
 * orders, invite orders, find-buddy orders and friend requests) and counts each one down until it
 * expires or is dismissed. New messages enter through notfyOrder, which runs its work on the main
 * thread. There they are checked against recently seen content and against queued business ids,
 * then added to mOrderMessageList, the list that decides what is queued. The adapter keeps its own
 * list: single removals go through removeAdapterItems by identity, and syncMessageList copies the
 * whole list over whenever the two cannot be matched. Each updateTimeUIText call counts as one
 * second for every countdown. Clicks, swipes and outside removals all clamp selectedPosition,
 * refresh the indicator and report hasRealOrders changes. The container slides in and out through
 * a translationY animator guarded by a generation counter, and onDestory marks the view disposed
 * so that queued work stops.
 */
package com.galnoto.guoguo.findbuddy.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.databinding.MainLayoutMiniFollowTouchBinding
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.floatview.RoomAtudoApplyUp
import cn.calravio.usercenter.dialog.OrderTextInputDialogFragment
import cn.calravio.usercenter.dialog.QiangDanVoiceRecordDialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.solvimex.im.nim.DistributionOrderPopupDiagnostics
import com.galnoto.guoguo.R
import com.galnoto.guoguo.findbuddy.floating.OrderFloatMessageAdapterV2
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import com.galnoto.guoguo.findbuddy.floating.SmoothScrollLayoutManager
import com.galnoto.guoguo.findbuddy.floating.bean.FloatOrderMessageBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Inflates its layout into itself. Callers set mPlayEndCallback and mOrderStateChangedCallback and
 * feed messages through notfyOrder.
 */
class OrderFloatingView(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr) {

    private companion object {
        /**
         * Cap on queued cards. Once it is reached, notfyOrder evicts the first card that is not
         * selected and is not a find-buddy card that was clicked or rushed; if no such card
         * exists, the new message is refused.
         */
        const val MAX_FLOATING_CARDS = 64
        /**
         * Two arrivals with the same content signature less than this many elapsed-realtime
         * milliseconds apart count as one.
         */
        const val DUPLICATE_WINDOW_MILLIS = 1_000L
        /**
         * Bound on recentMessageSignatures; past it, the earliest inserted signature is dropped.
         */
        const val MAX_RECENT_SIGNATURES = 64
        /**
         * The indicator shows at most this many dots; with more cards the dot window slides along
         * with the selection.
         */
        const val MAX_VISIBLE_INDICATOR_DOTS = 6
    }

    /**
     * Invoked when the queue ends up empty, either directly in removeFindBuudyOrder or after the
     * hide animation, and also on a touch while no cards are queued.
     */
    var mPlayEndCallback: (() -> Unit)? = null
    /**
     * Receives hasRealOrders only when it differs from the last reported value.
     */
    var mOrderStateChangedCallback: ((hasRealOrder: Boolean) -> Unit)? = null
    /**
     * Decides what is queued and in what order; the adapter holds a separate list that every
     * removal path keeps aligned with this one.
     */
    val mOrderMessageList = ArrayList<FloatOrderMessageBean>()
    private var mQiangDanVoiceRecordDialog: QiangDanVoiceRecordDialogFragment? = null
    private var mOrderTextInputDialog: OrderTextInputDialogFragment? = null
    private var swipeHelperAttached = false
    private var snapHelperAttached = false
    /**
     * Index into mOrderMessageList of the focused card; syncMessageList, updateIndicator and every
     * removal path clamp it into range.
     */
    private var selectedPosition = 0
    /**
     * Set only by onDestory; enqueue runnables and visibility reports check it before doing
     * anything.
     */
    private var disposed = false
    /**
     * Rejects a second btnLook tap while goRoom for an earlier tap is still running.
     */
    private var roomNavigationInProgress = false
    /**
     * Starts as null, so the first dispatchOrderStateChanged always reaches the callback.
     */
    private var lastReportedHasOrders: Boolean? = null
    private var floatingAnimator: ValueAnimator? = null
    /**
     * Increased by every show, every hide and onDestory; an animator's end listener acts only if
     * the value is still the one it captured.
     */
    private var floatingAnimationGeneration: Long = 0L

    /**
     * Used only to serialise payloads into duplicate-check signatures.
     */
    private val messageSignatureJson = Gson()
    /**
     * Maps each signature to the elapsedRealtime at which it was last seen. Insertion order makes
     * the first entry the earliest inserted key; refreshing a key does not move it.
     */
    private val recentMessageSignatures = LinkedHashMap<String, Long>()
    /**
     * Wall-clock time of the last indicator redraw, used with MIN_UPDATE_INTERVAL to throttle
     * redraws that are not forced.
     */
    private var lastUpdateTime = 0L
    private val MIN_UPDATE_INTERVAL = 300L
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: MainLayoutMiniFollowTouchBinding =
        MainLayoutMiniFollowTouchBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    private val mOrderFloatMessageAdapterV2 by lazy { OrderFloatMessageAdapterV2() }
    /**
     * Used to defer enqueue work when notfyOrder is called off the main thread or while the list
     * is computing its layout.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The same instance is attached to the list during setup and used by the scroll listener to
     * find the snapped card.
     */
    private val pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()

    init {
        // Added once at construction, so repeated setup does not stack extra spacing.
        binding.orderRecyclerView.addItemDecoration(ItemDecoration())
    }


    /*-----------------
     * card spacing
    --------------------*/
    class ItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Five density-independent pixels in device pixels; for example, density 3.0 gives 15.
         */
        private val margin = (5 * Resources.getSystem().displayMetrics.density).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every card, the first included, gets the same right margin.
            when (parent.getChildAdapterPosition(view)) {
                0 -> outRect.right = margin
                else -> outRect.right = margin
            }
        }
    }

    /**
     * Logs receipt for distribution orders and stamps the arrival time before any delay, then
     * builds the enqueue step and runs it now or posts it.
     */
    fun notfyOrder(floatOrderMessageBean: FloatOrderMessageBean) {
        reportDistributionPopup(floatOrderMessageBean, "received")
        val queuedAtElapsedRealtime = SystemClock.elapsedRealtime()

        val enqueueOrder = Runnable runnable@{
            if (disposed) {
                reportDistributionPopup(floatOrderMessageBean, "view_disposed")
                return@runnable
            }
            // Whole seconds spent waiting for the main thread. For example, arriving at 10,000 ms
            // and running at 12,700 ms gives 2, so a remaining time of 30 becomes 28; waits under
            // a second subtract nothing.
            val waitedSeconds = ((SystemClock.elapsedRealtime() - queuedAtElapsedRealtime)
                .coerceAtLeast(0L) / 1000L)
            // Take the time spent waiting for the main thread off the remaining time.
            when (floatOrderMessageBean.itemType) {
                1 -> {
                    // A type-1 item without its order payload is dropped without being reported.
                    val order = floatOrderMessageBean.distributionRoomOrder ?: return@runnable
                    val servedRemaining = order.updateRemainingTime.toLong() - waitedSeconds
                    if (servedRemaining <= 0L) {
                        reportDistributionPopup(floatOrderMessageBean, "expired_before_enqueue")
                        return@runnable
                    }
                    order.updateRemainingTime = servedRemaining.toInt()
                }
                2 -> {
                    val inviteOrder = floatOrderMessageBean.inviteOrderBean ?: return@runnable
                    val servedRemaining = inviteOrder.updateRemainingTime.toLong() - waitedSeconds
                    // Expired invites are dropped silently, because reportDistributionPopup only
                    // reports items that carry a distributionRoomOrder.
                    if (servedRemaining <= 0L) return@runnable
                    inviteOrder.updateRemainingTime = servedRemaining.toInt()
                }
            }

            // Runs before the capacity check, so a duplicate never causes an eviction.
            if (containsSameMessage(floatOrderMessageBean)) {
                reportDistributionPopup(floatOrderMessageBean, "duplicate")
                return@runnable
            }

            // Captured before the add so that a move from empty to non-empty triggers the slide-in
            // below.
            val shouldPlayAfterEnqueue = mOrderMessageList.isEmpty()
            if (mOrderMessageList.size >= MAX_FLOATING_CARDS) {
                // Picks the lowest index that qualifies; for example, with 64 cards and
                // selectedPosition 0, index 1 is checked first.
                val evictedIndex = mOrderMessageList.indices.firstOrNull { index ->
                    val findBuddyOrder = mOrderMessageList[index].findBuddyOrder
                    index != selectedPosition &&
                        (findBuddyOrder == null || (!findBuddyOrder.isClick && !findBuddyOrder.isRush))
                }
                if (evictedIndex == null) {
                    reportDistributionPopup(floatOrderMessageBean, "queue_full")
                    return@runnable
                }

                val evicted = mOrderMessageList.removeAt(evictedIndex)
                // Shifts the selection left when a card before it is removed, so it still points
                // at the same card.
                if (selectedPosition > evictedIndex) selectedPosition -= 1

                // Removes the evicted card from the adapter by identity; if the adapter does not
                // hold it, the whole list is copied over instead.
                if (!removeAdapterItems(listOf(evicted))) {
                    syncMessageList(selectedPosition, scrollToSelection = true)
                }
            }

            mOrderMessageList.add(floatOrderMessageBean)
            reportDistributionPopup(floatOrderMessageBean, "enqueued")
            // Only real orders move focus to the newly added last card.
            if (floatOrderMessageBean.isRealOrder()) {
                // Real orders take focus; other items keep the current position.
                selectedPosition = mOrderMessageList.lastIndex
            }
            // Reaches the callback only if adding this card changed hasRealOrders.
            dispatchOrderStateChanged()
            // The list is non-empty after the add, so this only ever switches the outer view to
            // VISIBLE.
            if (visibility != View.VISIBLE) {
                visibility = if (mOrderMessageList.size > 0) View.VISIBLE else View.GONE
            }

            // With no adapter yet, onEnterMinimizedVoiceModel installs the layout manager,
            // adapter, listeners and helpers, then copies the list over.
            if (binding.orderRecyclerView.adapter == null) {
                onEnterMinimizedVoiceModel()
            } else if (shouldPlayAfterEnqueue) {
                // First item: reset the list and slide the container in.
                selectedPosition = 0
                syncMessageList(selectedPosition, scrollToSelection = true)
                showFrameLayout()
            } else {
                // Appends in place, matching the append to mOrderMessageList, so indexes in both
                // lists stay aligned without a full copy.
                mOrderFloatMessageAdapterV2.addData(floatOrderMessageBean)
                updateIndicator(selectedPosition, true)
            }
            if (floatOrderMessageBean.isRealOrder()) {
                // Halts any fling before jumping, so the ongoing scroll does not carry focus away
                // from the new real order.
                binding.orderRecyclerView.stopScroll()
                binding.orderRecyclerView.scrollToPosition(selectedPosition)
                updateIndicator(selectedPosition, true)
            }

            // Report the order as visible once its card is the selected item
            // and the container is shown.
            if (floatOrderMessageBean.distributionRoomOrder != null) {
                // Posted so the check runs after the next layout. The identity check skips the
                // report if a later card took focus or this card was removed meanwhile.
                binding.orderRecyclerView.post {
                    if (!disposed &&
                        mOrderMessageList.getOrNull(selectedPosition) === floatOrderMessageBean &&
                        isAttachedToWindow &&
                        binding.rootLayout.visibility == View.VISIBLE
                    ) {
                        reportDistributionPopup(floatOrderMessageBean, "visible")
                    }
                }
            }
            // The manager is notified after every queue change that reaches this point.
            OrderFloatingManager.syncAutoRefresh()
        }

        // Run directly on the main thread unless the RecyclerView is computing
        // its layout; otherwise post to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper() && !binding.orderRecyclerView.isComputingLayout) {
            // Running inline means a main-thread caller sees the card queued as soon as notfyOrder
            // returns.
            enqueueOrder.run()
        } else {
            // Deferred work re-checks disposed when it runs, and onDestory also removes any
            // callbacks still pending on this handler.
            mainHandler.post(enqueueOrder)
        }
    }

    /**
     * Returns true for a repeat of content seen within the duplicate window, or for an item whose
     * business id matches a queued item of the same type. The signature is recorded on every call,
     * even when the item is later refused.
     */
    private fun containsSameMessage(incoming: FloatOrderMessageBean): Boolean {
        // The same content seen again within the duplicate window is a duplicate.
        val now = SystemClock.elapsedRealtime()
        // Pruning happens before the lookup. For example, at now = 5,000 an entry stamped 4,000 is
        // removed (5,000 minus 4,000 is 1,000, not below the window), while one stamped 4,001
        // stays.
        messageContentSignature(incoming)?.let { signature ->
            recentMessageSignatures.entries.removeAll { now - it.value >= DUPLICATE_WINDOW_MILLIS }
            val previousSeenAt = recentMessageSignatures.put(signature, now)
            // Drops the earliest inserted entry to keep at most MAX_RECENT_SIGNATURES entries; a
            // key refreshed by put keeps its original slot.
            if (recentMessageSignatures.size > MAX_RECENT_SIGNATURES) {
                val iterator = recentMessageSignatures.entries.iterator()
                iterator.next()
                iterator.remove()
            }
            if (previousSeenAt != null && now - previousSeenAt < DUPLICATE_WINDOW_MILLIS) {
                return true
            }
        }

        // Otherwise match queued items of the same type by business id.
        val incomingId = messageBusinessId(incoming) ?: return false
        // Only cards still queued are compared, so an item removed earlier can be queued again.
        // Items with a blank or missing id skip this check.
        return mOrderMessageList.any { existing ->
            existing.itemType == incoming.itemType &&
                messageBusinessId(existing) == incomingId
        }
    }

    /**
     * Returns null for unknown types or a missing payload, which skips the time-window check for
     * that item.
     */
    private fun messageContentSignature(item: FloatOrderMessageBean): String? {
        val payload: Any = when (item.itemType) {
            1 -> item.distributionRoomOrder
            2 -> item.inviteOrderBean
            3 -> item.findBuddyOrder
            4 -> item.friendRequest
            else -> null
        } ?: return null
        // Builds a string such as "3|" followed by the payload's JSON, so payloads of different
        // types never share a signature.
        return buildString {
            append(item.itemType)
            append('|')
            if (item.itemType == 1) {
                // Leave out popupMessageId so the same order content still matches.
                val content = messageSignatureJson.toJsonTree(payload).asJsonObject
                content.remove("popupMessageId")
                append(content.toString())
            } else {
                append(messageSignatureJson.toJson(payload))
            }
        }
    }

    /**
     * takeIf turns a blank id into null, which containsSameMessage treats as "no id to match".
     */
    private fun messageBusinessId(item: FloatOrderMessageBean): String? = when (item.itemType) {
        1 -> item.distributionRoomOrder?.id
        2 -> item.inviteOrderBean?.ordersInfo?.id
        3 -> item.findBuddyOrder?.order?.orderId
        4 -> item.friendRequest?.requestId
        else -> null
    }?.takeIf { it.isNotBlank() }

    /*-----------------
     * record voice or text reply
    --------------------*/
    fun recordText(data: FloatOrderMessageBean, position: Int) {
        // Only one text dialog at a time; a tap while it is showing does nothing.
        mOrderTextInputDialog?.let {
            if (it.isDialogShowing()) return
        }
        // The dialog needs the top activity's fragment manager, so nothing is shown unless that
        // activity is a BaseActivity.
        val topActivity = RunningActivityManager.getTopActivity()
        if (topActivity is BaseActivity<*>) {
            post {
                mOrderTextInputDialog = OrderTextInputDialogFragment.newInstance()
                mOrderTextInputDialog?.orderId = data.findBuddyOrder?.order?.orderId ?: ""
                // On confirm the card is removed by identity, and position is used as the new
                // selection after clamping.
                mOrderTextInputDialog?.onConfirm = {
                    removeItemMessage(data, position)
                }
                mOrderTextInputDialog?.showDialog(topActivity.supportFragmentManager, "recordText")
            }
        }
    }

    /**
     * Same flow as recordText, with an extra refusal and a toast when the user is currently on a
     * mic in a live room.
     */
    fun recordVoice(data: FloatOrderMessageBean, position: Int) {
        mQiangDanVoiceRecordDialog?.let {
            if (it.isDialogShowing()) return
        }
        if (LiveRoomHolder.isSelfOnMic()) {
            ToastUtils.showCenter("您当前正在麦位上，需要下麦后才可以录音")
            return
        }

        val topActivity = RunningActivityManager.getTopActivity()
        if (topActivity is BaseActivity<*>) {
            post {
                mQiangDanVoiceRecordDialog = QiangDanVoiceRecordDialogFragment.newInstance()
                mQiangDanVoiceRecordDialog?.orderId = data.findBuddyOrder?.order?.orderId ?: ""
                mQiangDanVoiceRecordDialog?.onConfirm = {
                    removeItemMessage(data, position)
                }
                mQiangDanVoiceRecordDialog?.showDialog(
                    topActivity.supportFragmentManager,
                    "recordVoice"
                )
            }
        }
    }

    /**
     * Removes the first find-buddy card with this order id. The card is kept if a text or voice
     * dialog for the same order is showing, and the text dialog check applies only when the card
     * was clicked.
     */
    fun removeFindBuudyOrder(orderId: String) {
        try {
            val index = mOrderMessageList.indexOfFirst {
                it.findBuddyOrder?.order?.orderId == orderId
            }
            if (index == -1) return

            val findBuddyOrderData = mOrderMessageList[index].findBuddyOrder

            // 对应订单的输入框或录音框正在显示时，不删除
            findBuddyOrderData?.let { data ->
                val currentId = data.order?.orderId

                if (data.isClick) {
                    // 1. 文字输入框正在显示且关联的是同一个订单，保留
                    if (mOrderTextInputDialog?.isDialogShowing() == true) {
                        if (mOrderTextInputDialog?.orderId == currentId) return
                    }
                }

                // 2. 同样判断语音录制框
                if (mQiangDanVoiceRecordDialog?.isDialogShowing() == true) {
                    if (mQiangDanVoiceRecordDialog?.orderId == currentId) return
                }
            }

            val removedOrder = mOrderMessageList.removeAt(index)
            // An empty list clamps to 0, because lastIndex of -1 is raised to 0.
            selectedPosition = selectedPosition.coerceIn(0, mOrderMessageList.lastIndex.coerceAtLeast(0))

            // 按条目删除，失败时整体刷新列表
            if (!removeAdapterItems(listOf(removedOrder))) {
                syncMessageList(selectedPosition, scrollToSelection = true)
            } else if (mOrderMessageList.isNotEmpty()) {
                binding.orderRecyclerView.post {
                    binding.orderRecyclerView.scrollToPosition(selectedPosition)
                    updateIndicator(selectedPosition, true)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unlike removeItemMessage, emptying the queue here plays no hide animation and calls the
        // end callback directly; both branches report the order state.
        if (mOrderMessageList.isEmpty()) {
            dispatchOrderStateChanged()
            mPlayEndCallback?.invoke()
        } else {
            dispatchOrderStateChanged()
        }
        OrderFloatingManager.syncAutoRefresh()
    }




    /**
     * Performs the one-time list setup; when an adapter is already installed it only copies the
     * list over. It does nothing while the queue is empty, so setup waits for the first card.
     */
    private fun onEnterMinimizedVoiceModel() {
        try {
            if (mOrderMessageList.isEmpty()) {
                return
            }

            if (binding.orderRecyclerView.adapter != null) {
                syncMessageList(selectedPosition)
                return
            }

            // onScrolled casts to SmoothScrollLayoutManager, so switching to another layout
            // manager would break that listener.
            binding.orderRecyclerView.layoutManager = SmoothScrollLayoutManager(context)
            binding.orderRecyclerView.adapter = mOrderFloatMessageAdapterV2
            syncMessageList(selectedPosition)
            showFrameLayout()
            binding.orderRecyclerView.addOnScrollListener(object :
                androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, the snapped card becomes the selection. This call is
                    // not forced, so it can be throttled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentLayoutManager = recyclerView.layoutManager ?: return
                        val snapView = pagerSnapHelper.findSnapView(currentLayoutManager)
                        snapView?.let {
                            val snapPosition =
                                currentLayoutManager.getPosition(it)
                            updateIndicator(snapPosition)
                        }
                    }
                }

                override fun onScrolled(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager =
                        recyclerView.layoutManager as SmoothScrollLayoutManager
                    // While scrolling, the first visible item drives the indicator, at most once
                    // every MIN_UPDATE_INTERVAL milliseconds.
                    val currentPosition = layoutManager.findFirstVisibleItemPosition()

                    updateIndicator(currentPosition)
                }
            })

            // Dispatches child clicks first by item type, then by view id; any other view id is
            // ignored.
            mOrderFloatMessageAdapterV2.setOnItemChildClickListener(object :
                OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The position comes from the adapter, and the card is read from the adapter's
                    // list.
                    val bean = mOrderFloatMessageAdapterV2.data[position] ?: return

                    val viewId = view.id

                    if (bean.itemType == 4) {
                        when (viewId) {
                            R.id.friendRequestIgnore,
                            R.id.friendRequestClose -> {
                                removeItemMessage(bean,position)
                                return
                            }

                            R.id.friendRequestAccept -> {
                                acceptFriendRequest(bean, position)
                                return
                            }
                        }
                    } else if (bean.itemType == 3) {

                        when (viewId) {
                            R.id.btnText -> {
                                if (AppStringUtils.isCollectionEmpty(
                                        this@OrderFloatingView.mOrderMessageList
                                    )
                                ) return
                                // Marking the card as clicked protects it from eviction in
                                // notfyOrder and from expiry in updateTimeUIText, and enables the
                                // text dialog check in removeFindBuudyOrder.
                                val orderData = mOrderMessageList[position]
                                orderData.findBuddyOrder?.isClick = true
                                recordText(bean, position)
                                return
                            }

                            R.id.btnVoice -> {
                                if (AppStringUtils.isCollectionEmpty(
                                        this@OrderFloatingView.mOrderMessageList
                                    )
                                ) return
                                val orderData = mOrderMessageList[position]
                                orderData.findBuddyOrder?.isClick = true
                                recordVoice(bean, position)
                                return
                            }

                            R.id.llClose -> {
                                removeItemMessage(bean,position)
                                return
                            }
                        }


                    } else if (bean.itemType == 2) {
                        when (viewId) {
                            R.id.llClose -> {
                                removeItemMessage(bean,position)
                                return
                            }

                            // The order id is read before the card is removed; navigation to the
                            // order details follows 100 ms later.
                            R.id.cl_content -> {
                                val orderId = bean.inviteOrderBean?.ordersInfo?.id
                                removeItemMessage(bean,position)
                                binding.orderRecyclerView.postDelayed({
                                    ARouter.getInstance().build("/usercenter/order/details")
                                        .withString(
                                            "params_order_id",
                                            orderId
                                        ).navigation()

                                }, 100)
                                return
                            }
                        }
                    } else if (bean.itemType == 1) {
                        when (viewId) {
                            R.id.llClose -> {
                                removeItemMessage(bean, position)
                                return
                            }
                            R.id.btnLook -> {
                                // The flag is cleared in finally as soon as goRoom returns, so it
                                // only guards taps that arrive during this synchronous call.
                                if (roomNavigationInProgress) return
                                roomNavigationInProgress = true
                                val order = bean.distributionRoomOrder
                                val roomId = order?.roomId
                                try {
                                    removeItemMessage(bean, position)
                                    goRoom(roomId)
                                } finally {
                                    roomNavigationInProgress = false
                                }
                                return
                            }
                        }
                    }

                }

            })

            // The flag keeps repeated setup from attaching a second swipe helper.
            if (!swipeHelperAttached) {
                // Swipe up only, and onMove returns false, so cards cannot be dragged to reorder.
                val itemTouchHelper =
                    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                        0,
                        ItemTouchHelper.UP
                    ) {
                        override fun onMove(
                            recyclerView: androidx.recyclerview.widget.RecyclerView,
                            viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                            target: androidx.recyclerview.widget.RecyclerView.ViewHolder
                        ): Boolean {
                            return false
                        }

                        override fun onSwiped(
                            viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                            direction: Int
                        ) {
                            // bindingAdapterPosition can be -1 once the card is gone; getOrNull
                            // then yields null and nothing is removed.
                            val position = viewHolder.bindingAdapterPosition
                            mOrderMessageList.getOrNull(position)?.let { removeItemMessage(it, position) }
                        }
                    })

                itemTouchHelper.attachToRecyclerView(binding.orderRecyclerView)
                swipeHelperAttached = true
            }

            if (!snapHelperAttached) {
                pagerSnapHelper.attachToRecyclerView(binding.orderRecyclerView)
                snapHelperAttached = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateIndicator(selectedPosition, true)
    }

    /**
     * Decides how to open the room from the current activity's class name: leave a game, voice or
     * auction room first; in a distribution room, either post an event for the same room or close
     * the screen; then navigate.
     */
    private fun goRoom(roomId: String?) {
        val context = BaseApplication.applicationContext
        val activeName = context.currentActiivtyName
        val isGameOrVoiceRoom = activeName?.contains("ChatRoomActivity") == true
            || activeName?.contains("AuctionRoomActivity") == true
            || activeName?.contains("GameRoomActivity") == true

        val distributionRooms = activeName?.contains("DistributionOrdersRoomActivityV2") == true ||
            activeName?.contains("DistributionOrdersRoomActivity") == true
        val notificationRoomId = roomId

        // With no current activity name known, nothing happens.
        if (activeName == null) return

        // Checked before any room screen is closed, so an order without a room leaves the user
        // where they are.
        if (TextUtils.isEmpty(notificationRoomId)) {
            ToastUtils.show("暂无房间")
            return
        }

        if (isGameOrVoiceRoom) {
            context.currentActiivty?.finish()
        } else if (distributionRooms) {
            val currentRoomId = LiveRoomHolder.getInstance().getCurrentId()
            // Already in the requested distribution room: posts RoomAtudoApplyUp instead of
            // reopening the room.
            if (roomId != null && !TextUtils.isEmpty(currentRoomId) && currentRoomId == roomId) {
                EventBus.getDefault().post(RoomAtudoApplyUp(roomId))
                return
            }
            val activity = RunningActivityManager.getTopActivity() as BaseActivity<*>
            activity.finish()
        }

        // Opens the chat room route with the room id and the apply-up flag set.
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withBoolean("params_room_atudo_apply_up", true)
            .withString("params_room_id", roomId)
            .navigation()
    }

    /*-----------------
     * accept friend request
    --------------------*/
    private fun acceptFriendRequest(
        data: FloatOrderMessageBean,
        position: Int
    ) {
        // Cards without a friend request payload are ignored. acceptFriendRequestAction runs in a
        // coroutine on the main dispatcher and receives this view and the card.
        val friendRequest = data.friendRequest ?: return
        CoroutineScope(Dispatchers.Main).launch {
            acceptFriendRequestAction(
                friendRequest,
                this@OrderFloatingView,
                data,
                position
            )
        }
    }

    /*-----------------
     * animator frameLayout
    --------------------*/
    private fun hideFrameLayout(onAnimationEndBack: ((Boolean) -> Unit)? = null) {
        // Each transition gets a new generation so the end callbacks of older
        // animators can be ignored.
        floatingAnimationGeneration += 1L
        // The generation is increased before cancel, so the cancelled animator's end listener sees
        // a stale value and returns early.
        val generation = floatingAnimationGeneration
        floatingAnimator?.cancel()
        // 取出布局的高度
        val layoutHeight = binding.rootLayout.height.toFloat()

        // 隐藏浮层的动画
        val animatorHide: ValueAnimator =
            ValueAnimator.ofFloat(binding.rootLayout.translationY, -layoutHeight)
        // Starts from the current translation, so a hide that interrupts a show continues from
        // where the card is; for example, with a height of 200 and the card at -80 mid-show, it
        // runs from -80 to -200.
        floatingAnimator = animatorHide
        animatorHide.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.rootLayout.translationY = value
        }
        animatorHide.setDuration(300)
        animatorHide.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (generation != floatingAnimationGeneration) return
                floatingAnimator = null
                // The container is set to GONE only after a full hide that nothing replaced; the
                // callback then receives true.
                binding.rootLayout.visibility = View.GONE
                onAnimationEndBack?.invoke(true)
            }
        })
        animatorHide.start()
    }

    /**
     * Places the container one height above its resting spot and slides it to 0 over 300 ms.
     * Before the first layout the height is 0, so the card appears without sliding.
     */
    private fun showFrameLayout() {
        // As with hide, end callbacks of older animators are ignored.
        floatingAnimationGeneration += 1L
        val generation = floatingAnimationGeneration
        floatingAnimator?.cancel()
        val layoutHeight = binding.rootLayout.height.toFloat()
        // 设置初始位置，确保不显示在原始位置
        binding.rootLayout.visibility = View.VISIBLE
        binding.rootLayout.translationY = -layoutHeight

        // 显示浮层的动画
        val animatorShow: ValueAnimator =
            ValueAnimator.ofFloat(-layoutHeight, 0f)
        floatingAnimator = animatorShow
        animatorShow.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.rootLayout.translationY = value
        }
        animatorShow.setDuration(300)
        animatorShow.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (generation != floatingAnimationGeneration) return
                floatingAnimator = null
            }
        })
        animatorShow.start()
    }

    /**
     * After the hide ends, checks the queue again, because cards can arrive during the 300 ms. If
     * it is still empty, clears the adapter and notifies; otherwise slides back in.
     */
    private fun finishEmptyStateWithAnimation() {
        hideFrameLayout {
            if (mOrderMessageList.isEmpty()) {
                syncMessageList()
                updateIndicator(0, true)
                dispatchOrderStateChanged()
                mPlayEndCallback?.invoke()
            } else {
                dispatchOrderStateChanged()
                showFrameLayout()
            }
        }
    }

    /*-----------------
     * update time
    --------------------*/
    fun updateTimeUIText() {
        // Collects expired cards during one pass and removes them together afterwards, so the list
        // is not changed while it is being iterated.
        val ids = mutableListOf<FloatOrderMessageBean>()
        for (i in mOrderMessageList) {
            when (i.itemType) {
                1 -> {
                    val order = i.distributionRoomOrder
                    // A card goes through 0 before it expires: with 3 seconds left it stays for
                    // three calls (2, 1, 0) and is removed on the fourth.
                    if (order == null || order.updateRemainingTime <= 0) {
                        ids.add(i)
                    } else {
                        order.updateRemainingTime -= 1
                    }
                }

                3 -> {
                    // A missing duration counts as 30. A card at 0 is removed only if it was not
                    // clicked, so cards the user acted on stay.
                    val duration = i.findBuddyOrder?.duration ?: 30
                    if (duration <= 0) {
                        if (i.findBuddyOrder?.isClick == false) {
                            ids.add(i)
                        }
                    } else {
                        i.findBuddyOrder?.duration = duration - 1
                    }
                }

                2 -> {
                    val inviteOrderBean = i.inviteOrderBean
                    if (inviteOrderBean == null || inviteOrderBean.updateRemainingTime <= 0) {
                        ids.add(i)
                    } else {
                        inviteOrderBean.updateRemainingTime -= 1
                    }
                }

                4 -> {
                    // Friend requests count down only while they are the selected card.
                    if (mOrderMessageList.getOrNull(selectedPosition) !== i) continue
                    // Removed once at 1; for example, starting at 3 the card stays through 2 and
                    // 1, then goes on the third call.
                    if (i.friendRequestRemainingSeconds > 1) {
                        i.friendRequestRemainingSeconds -= 1
                    } else {
                        ids.add(i)
                    }
                }
            }
        }
        try {
            if (ids.isNotEmpty()) {
                // Remembered by identity, so the same card stays focused after earlier cards are
                // removed; if it expired itself, the old index is clamped instead.
                val visibleBeforeRemoval = mOrderMessageList.getOrNull(selectedPosition)
                mOrderMessageList.removeAll(ids)
                if (mOrderMessageList.isEmpty()) {
                    finishEmptyStateWithAnimation()
                } else {
                    val visibleAfterRemoval = visibleBeforeRemoval
                        ?.let { item -> mOrderMessageList.indexOfFirst { it === item } }
                        ?.takeIf { it >= 0 }
                    selectedPosition = visibleAfterRemoval
                        ?: selectedPosition.coerceIn(0, mOrderMessageList.lastIndex)
                    // Removes expired cards from the adapter by identity; if any cannot be
                    // matched, the whole list is copied over.
                    if (!removeAdapterItems(ids)) {
                        syncMessageList(selectedPosition, scrollToSelection = true)
                    } else {
                        binding.orderRecyclerView.post {
                            binding.orderRecyclerView.scrollToPosition(selectedPosition)
                            mOrderFloatMessageAdapterV2.refreshVisibleCountdown(binding.orderRecyclerView)
                            updateIndicator(selectedPosition, true)
                        }
                    }
                    dispatchOrderStateChanged()
                }
            } else {
                // Without removals, only the visible countdown text is redrawn.
                mOrderFloatMessageAdapterV2.refreshVisibleCountdown(binding.orderRecyclerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        OrderFloatingManager.syncAutoRefresh()
    }

    /**
     * Finds the card by identity and ignores it if it is already gone. position serves only as the
     * new selection; for example, removing the last of 4 cards at position 3 leaves 3 cards with
     * selection 2.
     */
    internal fun removeItemMessage(data: FloatOrderMessageBean, position: Int) {
        if (mOrderMessageList.isEmpty()) return

        val itemIndex = mOrderMessageList.indexOfFirst { it === data }
        if (itemIndex < 0) return

        mOrderMessageList.removeAt(itemIndex)
        if (mOrderMessageList.isEmpty()) {
            finishEmptyStateWithAnimation()
        } else {
            selectedPosition = position.coerceIn(0, mOrderMessageList.lastIndex)
            // Halts any fling before adapter indexes shift.
            binding.orderRecyclerView.stopScroll()
            if (!removeAdapterItems(listOf(data))) {
                syncMessageList(selectedPosition, scrollToSelection = true)
            } else {
                binding.orderRecyclerView.post {
                    binding.orderRecyclerView.scrollToPosition(selectedPosition)
                    updateIndicator(selectedPosition, true)
                }
            }
            dispatchOrderStateChanged()
        }
        OrderFloatingManager.syncAutoRefresh()
    }

    private fun syncMessageList(
        position: Int = selectedPosition,
        scrollToSelection: Boolean = false
    ) {
        val safePosition = position.coerceIn(0, mOrderMessageList.lastIndex.coerceAtLeast(0))
        // Clamps the requested position; an empty list gives 0.
        selectedPosition = safePosition
        // Hand the adapter a copy of the current list.
        mOrderFloatMessageAdapterV2.setList(ArrayList(mOrderMessageList))
        // Scrolling is posted so it runs after the new data has been laid out; without a scroll,
        // the indicator is updated right away.
        if (scrollToSelection && mOrderMessageList.isNotEmpty()) {
            binding.orderRecyclerView.post {
                binding.orderRecyclerView.scrollToPosition(safePosition)
                updateIndicator(safePosition, true)
            }
        } else {
            updateIndicator(safePosition, true)
        }
    }

    /**
     * Reports hasRealOrders only when it changes, so repeated calls after every queue change do
     * not repeat the callback.
     */
    private fun dispatchOrderStateChanged() {
        val hasOrders = hasRealOrders()
        if (lastReportedHasOrders == hasOrders) return
        lastReportedHasOrders = hasOrders
        mOrderStateChangedCallback?.invoke(hasOrders)
    }

    fun hasRealOrders(): Boolean = mOrderMessageList.any { it.isRealOrder() }

    /**
     * Finds each card in the adapter by identity. If any is missing, or two cards resolve to the
     * same index, it returns false and leaves the adapter unchanged.
     */
    private fun removeAdapterItems(items: Collection<FloatOrderMessageBean>): Boolean {
        val indexes = items.map { item ->
            mOrderFloatMessageAdapterV2.data.indexOfFirst { existing -> existing === item }
        }
        if (indexes.any { it < 0 } || indexes.distinct().size != items.size) {
            return false
        }
        val adapter = mOrderFloatMessageAdapterV2
        // Removes from the highest index down so lower indexes stay valid; for example, removing
        // indexes 1 and 3 removes 3 first, then 1.
        indexes.sortedDescending().forEach { adapter.removeAt(it) }
        return true
    }

    private fun reportDistributionPopup(
        item: FloatOrderMessageBean,
        state: String
    ) {
        // Only cards with a distribution order are reported; unknown states are labelled with the
        // same message as visible.
        val order = item.distributionRoomOrder ?: return
        val message = when (state) {
            "received" -> "浮层收到派单，等待入队"
            "visible" -> "已显示"
            "enqueued" -> "浮层队列已入队，等待可见回报"
            "duplicate" -> "重复派单"
            "queue_full" -> "浮层队列已满"
            "expired_before_enqueue" -> "派单已过期"
            "view_disposed" -> "浮层已销毁"
            else -> "已显示"
        }
        // States other than received, enqueued and visible are flagged as failures.
        val failed = state !in setOf("visible", "received", "enqueued")
        // Sends the order id, popup message id, current user uid, a failure flag and the raw state
        // to the diagnostics reporter.
        DistributionOrderPopupDiagnostics.report(
            "floating_view",
            message,
            order.id,
            order.popupMessageId,
            UserUtils.getUserInfo().uid,
            failed,
            mapOf("state" to state)
        )
    }

    /**
     * Each attach sets up the list or copies it over, then reports the selected distribution order
     * as visible after layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onEnterMinimizedVoiceModel()
        // After layout, report the selected distribution order as visible if
        // the container is shown.
        post {
            // Uses the selection at the time the post runs, which can differ from the one at
            // attach.
            val item = mOrderMessageList.getOrNull(selectedPosition) ?: return@post
            val visibleToUser = !disposed &&
                isAttachedToWindow &&
                item.distributionRoomOrder != null &&
                binding.rootLayout.visibility == View.VISIBLE
            if (visibleToUser) reportDistributionPopup(item, "visible")
        }
    }

    /**
     * selectedPosition is updated even when the redraw is throttled. The dot window centres on the
     * selection: with 10 cards and selection 7, the start is 7 - 3 = 4, so dot 3 is lit; with
     * selection 9, 6 is clamped to 4, so dot 5 is lit.
     */
    private fun updateIndicator(position: Int, force: Boolean = false) {
        val safeCount = mOrderMessageList.size
        val safeSelectedPosition = position.coerceIn(0, safeCount.coerceAtLeast(1) - 1)
        selectedPosition = safeSelectedPosition

        val now = System.currentTimeMillis()
        // Forced calls skip the MIN_UPDATE_INTERVAL throttle; all others are dropped within 300 ms
        // of the last redraw.
        if (!force && (now - lastUpdateTime) < MIN_UPDATE_INTERVAL) {
            return
        }
        lastUpdateTime = now

        try {
            binding?.imageCountView?.let { indicator ->
                when {
                    // With one card or none, the indicator is hidden and nothing else is updated.
                    indicator.visibility != View.INVISIBLE && safeCount <= 1 -> {
                        indicator.visibility = View.INVISIBLE
                        return
                    }

                    indicator.visibility == View.INVISIBLE && safeCount > 1 -> {
                        indicator.visibility = View.VISIBLE
                    }
                }

                // The dot count only changes when the card count crosses a value up to
                // MAX_VISIBLE_INDICATOR_DOTS, which avoids needless setCountNum calls.
                val totalVisibleDots = safeCount.coerceAtMost(MAX_VISIBLE_INDICATOR_DOTS)
                if (indicator.totalCount != totalVisibleDots) {
                    indicator.setCountNum(totalVisibleDots)
                }

                indicator.setImageResourse(
                    R.mipmap.icon_point_select,
                    R.mipmap.icon_point_unselect
                )
                val minVisibleStart = 0
                val maxVisibleStart = safeCount - totalVisibleDots
                val visibleStart = (safeSelectedPosition - totalVisibleDots / 2)
                    .coerceIn(minVisibleStart, maxVisibleStart)
                indicator.setSelectOrder(safeSelectedPosition - visibleStart)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With cards queued, touches get default handling; with none, the end callback runs and the
     * touch is not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mOrderMessageList.size > 0) {
            return super.onTouchEvent(event)
        } else {
            mPlayEndCallback?.invoke()
        }
        return false
    }

    /**
     * Dialogs tied to cards are closed on detach. dismissAllowingStateLoss avoids a crash if the
     * activity state is already saved.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mQiangDanVoiceRecordDialog?.dismissAllowingStateLoss()
        mQiangDanVoiceRecordDialog = null
        mOrderTextInputDialog?.dismissAllowingStateLoss()
        mOrderTextInputDialog = null
    }

    /**
     * Stops all further work: pending runnables, animator callbacks, duplicate history, callbacks
     * and the adapter are dropped.
     */
    fun onDestory() {
        disposed = true
        mainHandler.removeCallbacksAndMessages(null)
        // Increased before cancel so the cancelled animator's end listener returns early.
        floatingAnimationGeneration += 1L
        floatingAnimator?.cancel()
        floatingAnimator = null
        roomNavigationInProgress = false
        recentMessageSignatures.clear()
        mOrderStateChangedCallback = null
        mPlayEndCallback = null
        binding.orderRecyclerView.apply {
            stopScroll()
            adapter = null
            clearOnScrollListeners()
            setRecyclerListener(null)
        }
        try {
            // Reaches through reflection into RecyclerView's static prefetch worker and empties
            // its list of registered RecyclerViews; any reflective failure is printed and ignored.
            val field = RecyclerView::class.java.getDeclaredField("sGapWorker")
            field.isAccessible = true
            field.get(null)?.let {
                val innerField = it.javaClass.getDeclaredField("mRecyclerViews")
                innerField.isAccessible = true
                (innerField.get(it) as? ArrayList<*>)?.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
