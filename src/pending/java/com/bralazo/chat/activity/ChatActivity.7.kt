package com.bralazo.chat.activity

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.setStatusBar
import cn.calravio.common.iprocessor.IUserMoreOperationProcessor
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.data.OrderInvitationStatusStore
import com.bralazo.chat.data.UserCardBean
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.dialog.OrderInvitationDialogFragment
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {

    private companion object

    @Autowired(name = "params_uid")
    @JvmField
    var uid = ""

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""

    @Autowired(name = "params_nickname")
    @JvmField
    var nickName = ""

    @Autowired(name = "params_skill_source")
    @JvmField
    var source: String = ""

    var avatarUrl: String = ""

    private var orderInvitationSkills: List<SkillInfoBean> = emptyList()

    private var activityAccountUid: String = ""

    /**
     * Captured when the activity is constructed; the start point for the reported ready time.
     */
    private val chatEntryStartedAt: Long = SystemClock.elapsedRealtime()

    private var databaseWaitMs: Long = 0

    private var routeCheckMs: Long = 0

    private var chatDataStarted = false

    private var bottomScrollNeedsRerun = false

    private var bottomScrollPostPending = false

    private var followLatestOnViewportChange = false

    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var keyboardRootView: View? = null

    private var lastInvaterTime: Long = 0

    private var msgPresnter: MessagePresenter? = null

    private var peerUserInfo: UserInfo? = null

    private var refresh = false

    private var latestAppBarOffset = 0

    private var placingInvitationOrder = false

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Customer service conversations skip offset tracking. The status bar argument is true in
        // night mode or when the bar is fully expanded (offset 0).
        if (ConversationUtils.isCustomerService(uid)) return
        latestAppBarOffset = verticalOffset
        updatePinnedHeaderForOffset(verticalOffset)
        setStatusBar(SKinManager.isNightMode() || verticalOffset == 0)
    }

    private fun softKeyboardListerer() {
        val decorView = window.decorView
        keyboardRootView = decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val recyclerView = getBinding()?.recyclerView ?: return@OnGlobalLayoutListener
            if (recyclerView.height <= 0) return@OnGlobalLayoutListener

            val location = IntArray(2)
            recyclerView.getLocationOnScreen(location)
            val messageViewportBottomOnScreen = location[1] + messageViewportBottom(recyclerView)
            // Null on the first layout, which only records the position. A scroll follows only
            // when the area's bottom moves up on screen, e.g. from 1800 to 1100 px; growing or
            // unchanged layouts are ignored.
            val previousBottom = lastMessageViewportBottomOnScreen
            lastMessageViewportBottomOnScreen = messageViewportBottomOnScreen

            // The visible message area shrank (e.g. the soft keyboard opened)
            if (previousBottom == null || messageViewportBottomOnScreen >= previousBottom) {
                return@OnGlobalLayoutListener
            }
            val atLatestMessage = followLatestOnViewportChange
            // A drag in progress is never interrupted.
            if (atLatestMessage && recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                smartScrollToBottom()
            }
        }
        keyboardLayoutListener = listener
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun onMoreClick(view: View?) {
        refresh = true
        (ARouter.getInstance().build("/other/processor_user_more_operation").withString(
            "params_uid",
            uid
        ).navigation(this@ChatActivity) as IUserMoreOperationProcessor)
            .showDialog(this@ChatActivity, uid, avatarUrl, nickName, true)
    }

    private fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // Returning true consumes only the send action; other actions keep the editor's default
        // handling.
        if (i == EditorInfo.IME_ACTION_SEND) {
            sendMessage()
            return true
        }
        return false
    }

    private fun setRoomInfo(userCard: UserCardBean?) {
        val binding = getBinding() ?: return
        val roomId = userCard?.roomInfo?.roomId
        val user = userCard?.user
        // No room, or an invisible user, unpins the room entry and skips the click handler and
        // cover image.
        if (TextUtils.isEmpty(roomId) || user?.onlineInvisible() == true) {
            updateToolbarPin(false)
            return
        }
        updateToolbarPin(true)
        val roomInfo = userCard?.roomInfo ?: return
        binding.llCollapsedRoom.setOnClickListener {
            // Tapping the room already joined only shows a toast and leaves the current room
            // untouched.
            if (AppStringUtils.equals(roomInfo.roomId, LiveRoomHolder.getInstance().roomId)) {
                ToastUtils.show("您已在房间中啦")
                return@setOnClickListener
            }
            EventBus.getDefault().post(ExitRoomEvent(""))
            var uid = userCard!!.user?.uid
            var uName = userCard.user?.name

            // The own uid and name are sent as empty strings rather than as a follow target.
            if (uid == UserUtils.getUserInfo().uid) {
                uid = ""
                uName = ""
            }
            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", roomInfo.roomId)
                .withString("params_room_follow_uid", uid)
                .withString("params_room_follow_name", uName)
                .navigation()
        }
        GlideUtils.loadCircleImage(roomInfo.cover, binding.ivCollapsedRoom)
    }

    private fun setSkillBannerVisible(visible: Boolean) {
        val binding = getBinding() ?: return
        val params = binding.toolBarUserTitle.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Customer service conversations flatten the title area to 0 height and ignore visible.
        if (ConversationUtils.isCustomerService(uid)) {
            params.height = SizeUtils.dp2px(0f)
            binding.toolBarUserTitle.layoutParams = params
            return
        }
        binding.llBannerSkills.visibility = if (visible) View.VISIBLE else View.GONE
        binding.skillHeaderSpacer.visibility = if (visible) View.VISIBLE else View.GONE
        updatePinnedHeaderLayout()
    }

    private var lastMessageViewportBottomOnScreen: Int? = null

    private fun setupOrderInvitationClick() {
        getBinding()?.ivOrderInvitation?.clickWithTrigger {
            if (!canSend()) return@clickWithTrigger

            // Until the peer's profile loads, a UserInfo is built from the route params.
            val peerUser = peerUserInfo ?: UserInfo(uid, nickName, null, avatarUrl)
            val dialog = OrderInvitationDialogFragment.newInstance(peerUser, orderInvitationSkills)
            dialog.show(supportFragmentManager, "OrderInvitationDialog")
        }
    }

    private fun setupUserCard(userCard: UserCardBean) {
        getBinding()?.userCard?.let { userCardLayout ->
            userCardLayout.setUserCard(userCard)
            userCardLayout.layoutViews(userCard.user, source)
        }
        setRoomInfo(userCard)
    }

    /**
     * Whether the message at [targetPosition] (or the list content as a whole) reaches below the
     * visible message area, so the header has to collapse to show it.
     */
    private fun shouldCollapseHeaderForLatestMessage(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        targetPosition: Int
    ): Boolean {
        if (recyclerView.height <= 0) return false
        val viewportBottom = messageViewportBottom(recyclerView)
        val targetView = layoutManager.findViewByPosition(targetPosition)
        if (targetView != null && layoutManager.getDecoratedBottom(targetView) > viewportBottom) {
            return true
        }
        // The target is not laid out and lies past the last visible item, so it is below the
        // visible area.
        if (targetView == null && layoutManager.findLastVisibleItemPosition() < targetPosition) {
            return true
        }
        // Fallback: content taller than the space below the top padding. With viewportBottom 1200
        // and paddingTop 40, a scroll range of 1300 exceeds 1160, so the header collapses.
        return recyclerView.computeVerticalScrollRange() > viewportBottom - recyclerView.paddingTop
    }

    private fun showPlaceOrderConfirmation(payload: OrderInvitationPayload) {
        // A missing status counts as 0; a status of 4 or more, or a locally recorded payment,
        // means the order is already placed.
        if (OrderInvitationStatusStore.isPaid(payload.inviteId) || (payload.ordersInfo?.status ?: 0) >= 4) {
            ToastUtils.show("订单已下单")
            return
        }
        // The tag lookup and placingInvitationOrder stop a second confirmation while one is open
        // or an order is in progress.
        if (payload.inviteId.isNullOrBlank() || placingInvitationOrder
            || supportFragmentManager.findFragmentByTag("PlaceOrderInvitationConfirm") != null
        ) {
            return
        }
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "提示",
            "是否消费" + payload.displayTotalPrice() + "钻石进行下单？",
            null,
            { placeOrderFromInvitation(payload) }
        )
        dialog.show(supportFragmentManager, "PlaceOrderInvitationConfirm")
    }

    private fun showRechargeInvitationView() {
        val recyclerView = getBinding()?.recyclerView
        val rechargeInvitationView = getBinding()?.llRechargeInvitation
        // Keep the latest message in view when the bar appears while the list sits at the bottom
        val shouldScroll = rechargeInvitationView != null
                && rechargeInvitationView.visibility != View.VISIBLE
                && recyclerView != null
                && recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING
                && (bottomScrollPostPending || isLatestMessageVisible(recyclerView))
        rechargeInvitationView?.visibility = View.VISIBLE
        if (shouldScroll) {
            smartScrollToBottom()
        }
        getBinding()?.ivRechargeInvitation?.clickWithTrigger {
            if (!canSend()) return@clickWithTrigger
            // 10 000 ms throttle on wall-clock time; the timestamp is updated only when an
            // invitation is sent, so rejected taps do not extend the wait.
            if (System.currentTimeMillis() - lastInvaterTime < 10000L) {
                ToastUtils.show("您邀请的太频繁了，请稍后再试")
                return@clickWithTrigger
            }
            lastInvaterTime = System.currentTimeMillis()
            msgPresnter?.senRechargeInvitationMessage(conversationId, uid, source)
        }
    }

    private fun smartScrollToBottom() {
        // Set before the pending check so later viewport shrinks keep following the newest message
        // even when this call is folded into a pending scroll.
        followLatestOnViewportChange = true
        // A scroll is already posted, so only flag it to run again once it lands; at most one post
        // is pending at a time.
        if (bottomScrollPostPending) {
            bottomScrollNeedsRerun = true
            return
        }
        scheduleScrollToLatestMessage()
    }

    private fun startChatDataAfterPeerValidated() {
        // The flag is set only after the account check passes, so a call for a stale account does
        // not block a later start; after that the body runs once.
        if (chatDataStarted || !isActivityAccountCurrent()) return
        chatDataStarted = true
        val readyMs = SystemClock.elapsedRealtime() - chatEntryStartedAt
        // Only entries taking 300 ms or more since construction are reported; elapsedRealtime is
        // monotonic, so wall-clock changes do not skew it.
        if (readyMs >= 300L) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_chat_ready_slow",
                mapOf(
                    "account" to activityAccountUid,
                    "conversation_id" to conversationId,
                    "ready_ms" to readyMs.toString(),
                    "database_wait_ms" to databaseWaitMs.toString(),
                    "route_check_ms" to routeCheckMs.toString(),
                )
            )
        }
        msgPresnter?.loadHistory(conversationId, uid)
        // These two conversation ids get no skill banner and no more button.
        if (conversationId == "a0000003"
            || conversationId == "a0000001"
        ) {
            setSkillBannerVisible(false)
            val llMore = getBinding()?.llMore
            llMore?.visibility = View.GONE
            updateToolbarTitleMaxWidth()
        } else if (AppSwitchConfig.getSwitch()) {
            setSkillBannerVisible(false)
            loadData()
        } else {
            initSkill()
        }
        lookBlockInfo()
    }
}
