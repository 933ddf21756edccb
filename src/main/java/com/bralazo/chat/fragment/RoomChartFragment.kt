/*
 * Runs a one-to-one chat inside a room. After ARouter injects the peer uid, conversation id and
 * nickname, it builds a message adapter and a presenter on the view's RecyclerView. It then loads
 * history, marks the conversation read and posts a zero unread count. Loading, observers and
 * refreshes first check that the account captured at creation is still the logged-in user, so work
 * started before an account switch is dropped. Order-invitation messages drive a batched status
 * refresh: each request carries a serial number, and its result repaints the list only if it is
 * still the latest. Adapter callbacks lead to room joins, recharge, reporting, relationship
 * replies and a confirm-then-pay order flow that blocks double submission.
 */
package com.bralazo.chat.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.event.OrderStatusChangedEvent
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clipData
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.adapter.RoomChartMessageAdapter
import com.bralazo.chat.data.OrderInvitationAction
import com.bralazo.chat.data.OrderInvitationActionHandler
import com.bralazo.chat.data.OrderInvitationMessageDisplay
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.data.OrderInvitationStatusStore
import com.bralazo.chat.data.updateFreshOrders
import com.bralazo.chat.databinding.ModuleChatRoomChatFramentBinding
import com.bralazo.chat.dialog.OrderInvitationConfirmDialogFragment
import com.bralazo.chat.dialog.RoomChartDialog
import com.bralazo.chat.event.ConversationUnReadEvent
import com.bralazo.chat.listenter.IMsgAdapterOnItemClickListeenr
import com.bralazo.chat.listenter.IMsgShareOnItemClickListener
import com.bralazo.chat.presenter.RoomMessagePresenter
import com.bralazo.chat.view.MsgCustomBubbleAttachPopup
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import com.bralazo.chat.viewmodel.RelationShipViewModel
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 房间里聊天
 */
@Route(path = "/module_chat/chat_fragment")
class RoomChartFragment constructor(
    private val mLayoutId: Int = R.layout.module_chat_room_chat_frament
) : DataBindingFragment<ModuleChatRoomChatFramentBinding>() {

    //用户信息
    @JvmField
    @Autowired(name = "params_uid")
    var uid: String? = null

    // 房间id
    @JvmField
    @Autowired(name = "roomId")
    var roomId: String? = null

    // 会话id
    @JvmField
    @Autowired(name = "params_conversation_id")
    var conversationId: String? = null

    // 昵称
    @JvmField
    @Autowired(name = "params_nickname")
    var nickName: String? = null
    /**
     * Peer profile, set when the user-info observer sees a record whose uid matches uid. Until
     * then, callers build a fallback UserInfo from uid and nickName.
     */
    var conversationUser: UserInfo? = null

    /**
     * Shared by the profile lookup, the order status batches, invitation payment and the order
     * action handler.
     */
    private val viewModel: C2CMessageViewModel by viewModel()
    private var isLoaded = false
    private val mRelationShipViewModel by viewModel<RelationShipViewModel>()
    /**
     * A non-null value marks the chat as started, so startMessageContent returns early. It is
     * released and nulled when the fragment is hidden or its view is destroyed, so a later show
     * builds a new one.
     */
    var msgPresnter: RoomMessagePresenter? = null
    var adapter: RoomChartMessageAdapter? = null

    /** Account active while this fragment is bound, used to ignore stale callbacks. */
    private var fragmentAccountUid: String = ""

    /**
     * Returns true only when the given uid is non-empty, equals the uid captured in onCreated and
     * equals the logged-in user. Async work passes the snapshot it started with. Example: captured
     * "a" and the user switches to "b" gives false, so the stale callback does nothing. An empty
     * capture is always false.
     */
    private fun isFragmentAccountCurrent(accountUid: String = fragmentAccountUid): Boolean {
        return accountUid.isNotEmpty() &&
                accountUid == fragmentAccountUid &&
                accountUid == UserUtils.getUserInfo().uid
    }
    /**
     * Requests the peer profile. The observer registered in onViewCreated handles profile updates,
     * and the lambdas passed here do nothing. It is skipped when uid is null or the account is
     * stale.
     */
    private fun loadData() {
        if (!isFragmentAccountCurrent()) return
        val targetUid = uid ?: return
        viewModel.getUserInfo(targetUid, success = {
        }, error = {})
    }

    override fun getMLayoutId(): Int = mLayoutId

    /**
     * Injection must run before anything reads uid, roomId, conversationId or nickName. The
     * account uid is captured once here and is the token for every later account check.
     */
    override fun onCreated() {
        ARouter.getInstance().inject(this)
        fragmentAccountUid = UserUtils.getUserInfo().uid
    }


    override fun onDestroy() {
        msgPresnter?.destroy()
        adapter?.onDestroy()
        msgPresnter = null
        adapter = null
        super.onDestroy()
    }
    /**
     * Bumping the serial invalidates any in-flight status request. Clearing the requested set lets
     * the next view ask for the same ids again. The change callback is detached before the adapter
     * is released so it cannot start a refresh.
     */
    override fun onDestroyView() {
        invitationStatusRequestSerial++
        requestedInvitationOrderIds = emptySet()
        adapter?.onMessagesChanged = null
        msgPresnter?.destroy()
        adapter?.onDestroy()
        msgPresnter = null
        adapter = null
        super.onDestroyView()
    }
    /**
     * Hiding releases the presenter. Showing again rebuilds the adapter and presenter through
     * startMessageContent, which needs msgPresnter to be null, and reloads the profile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            msgPresnter?.destroy()
            msgPresnter = null
        } else {
            startMessageContent()
            loadData()
        }
    }
    /**
     * On each resume under the same account, order statuses are re-requested even when the id set
     * has not changed.
     */
    override fun onResume() {
        super.onResume()
        if (!isFragmentAccountCurrent()) {
            msgPresnter?.destroy()
        } else {
            refreshOrderInvitationStatuses(force = true)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoaded = false
        startMessageContent()
        // Profiles for other uids are ignored. A match becomes conversationUser, is pushed into
        // the adapter and is forwarded to a parent RoomChartDialog when the parent is one.
        viewModel.getUserInfo.observe(viewLifecycleOwner) {
            if (!isFragmentAccountCurrent()) return@observe
            if (it.uid == uid) {
                conversationUser = it
                adapter?.setFromUser(it)
                adapter?.notifyDataSetChanged()
                (parentFragment as? RoomChartDialog)?.onPeerProfileLoaded(it.uid, it.name)
            }
        }
        loadData()
    }

    /**
     * Built on the first invitation action, so requireActivity runs only then. The peer lambda
     * falls back to uid and nickName. onOrderChanged repaints and forces a status refresh.
     * isOwnerActive reports whether the fragment is still added and has a view.
     */
    private val orderActionHandler by lazy {
        OrderInvitationActionHandler(
            activity = requireActivity(),
            viewModel = viewModel,
            peer = {
                conversationUser ?: UserInfo(uid ?: "", nickName)
            },
            onOrderChanged = {
                adapter?.notifyDataSetChanged()
                refreshOrderInvitationStatuses(force = true)
            },
            isOwnerActive = { isAdded && view != null },
        )
    }

    /**
     * Returns without doing anything if the account is stale, a presenter exists, uid is blank or
     * there is no binding. Otherwise it attaches a new adapter with item animations off, creates
     * the presenter and wires the listeners. History loading also needs a non-blank
     * conversationId; without one the method stops after the listeners are wired.
     */
    private fun startMessageContent() {
        if (!isFragmentAccountCurrent() || msgPresnter != null) return
        val targetUid = uid?.takeIf { it.isNotBlank() } ?: return
        val list = binding?.recyclerView ?: return
        val data = conversationUser ?: UserInfo(targetUid, nickName)
        val messageAdapter = RoomChartMessageAdapter("chatRoom", data).apply {
            setFromUser(data)
            // Every message change recomputes the order ids in the list. The non-forced refresh
            // then sends nothing if the set equals the last one requested.
            onMessagesChanged = { refreshOrderInvitationStatuses() }
        }
        adapter = messageAdapter
        list.adapter = messageAdapter
        list.itemAnimator = null
        msgPresnter = RoomMessagePresenter(targetUid, list, messageAdapter)
        // Must run after the adapter field is set, because setListener installs its listeners on
        // that field.
        setListener()

        val convId = conversationId?.takeIf { it.isNotBlank() } ?: return
        // The token is checked before and after the suspending calls, so an account switch during
        // loading stops the unread event.
        val token = fragmentAccountUid
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isFragmentAccountCurrent(token)) return@launch
            val presenter = msgPresnter ?: return@launch
            presenter.loadHistory(conversatioId = convId, taUid = targetUid)
            presenter.sendReadAllMsg(conversationId = convId, fromUserId = targetUid)
            if (!isFragmentAccountCurrent(token)) return@launch
            // Reports zero unread messages for this conversation, tagged with the account the load
            // ran under.
            EventBus.getDefault().post(ConversationUnReadEvent(convId, 0, token))
        }
    }

    /**
     * Empty or whitespace-only text is dropped, for example "  ". Both conversationId and uid must
     * be non-empty, and nothing is sent without a presenter.
     */
    fun setMessage(text: String) {
        if (TextUtils.isEmpty(text)) return
        if (TextUtils.isEmpty(text.trim())) return
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(uid)) return
        msgPresnter?.sendTextMessage(conversationId!!, uid!!, text, "")
    }

    /**
     * Sends only when a presenter exists. A null conversationId or uid is passed on as an empty
     * string.
     */
    fun setImageMessage(url: String, size: Size) {
        val presenter = msgPresnter ?: return
        val convId = conversationId ?: ""
        presenter.sendImageMessage(
            conversationId = convId,
            taUid = uid ?: "",
            url = url,
            size = size
        )
    }

    /**
     * Ids of the last status request. A non-forced refresh uses them to skip an unchanged set.
     * They are cleared when no ids need a refresh or when the latest request fails.
     */
    var requestedInvitationOrderIds: Set<String> = emptySet()
    /**
     * Incremented for each request and when the view is destroyed. A response is applied only
     * while its serial still matches.
     */
    var invitationStatusRequestSerial = 0
    /**
     * True while a payment request is outstanding. It blocks both a new confirmation dialog and a
     * second payment.
     */
    private var placingInvitationOrder = false

    /**
     * Collects the order ids of adapter items through OrderInvitationMessageDisplay.orderId,
     * removes duplicates and keeps only those OrderInvitationStatusStore says need a refresh.
     * Example: ids A, A, B where B is already fresh gives {A}. An empty set sends no request.
     * Without force, a set equal to the last requested one is not sent again.
     */
    fun refreshOrderInvitationStatuses(force: Boolean = false) {
        if (!isAdded || !isFragmentAccountCurrent()) return
        val chatAdapter = adapter ?: return
        val orderIds = (0 until chatAdapter.itemCount)
            .mapNotNull { chatAdapter.getItem(it)?.let(OrderInvitationMessageDisplay::orderId) }
            .distinct()
            .filter(OrderInvitationStatusStore::needsRefresh)
            .toSet()
        if (orderIds.isEmpty()) {
            requestedInvitationOrderIds = emptySet()
            return
        }
        if (!force && orderIds == requestedInvitationOrderIds) return
        requestedInvitationOrderIds = orderIds
        // The serial, account and conversation are snapshotted so the response can tell whether
        // the fragment moved on meanwhile.
        val serial = ++invitationStatusRequestSerial
        val accountUid = fragmentAccountUid
        val conversationId = this.conversationId
        viewModel.getOrderMulti(
            orderIds = orderIds.toList(),
            success = {
                if (
                    serial != invitationStatusRequestSerial ||
                    !isAdded || view == null ||
                    !isFragmentAccountCurrent(accountUid) ||
                    conversationId != this@RoomChartFragment.conversationId
                ) {
                    // The response is dropped without touching the store if a newer request was
                    // made, the view is gone, the account changed or the conversation changed.
                    return@getOrderMulti
                }
                OrderInvitationStatusStore.updateFreshOrders(it.orderM.orEmpty())
                val recyclerView = binding?.recyclerView ?: return@getOrderMulti
                recyclerView.post {
                    // The repaint is posted, so every condition is checked again when it runs. The
                    // identity check makes sure the same RecyclerView is still bound.
                    if (
                        isAdded &&
                        view != null &&
                        isFragmentAccountCurrent(accountUid) &&
                        conversationId == this@RoomChartFragment.conversationId &&
                        binding?.recyclerView === recyclerView
                    ) {
                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            },
            error = {
                if (serial == invitationStatusRequestSerial) {
                    // Only a failure of the latest request clears the set, so the next non-forced
                    // refresh retries the same ids.
                    requestedInvitationOrderIds = emptySet()
                }
            },
        )
    }

    fun showPlaceOrderConfirmation(payload: OrderInvitationPayload) {
        // Shows a toast instead of ordering when the store marks the invite paid or the payload
        // status is 4 or more, 4 being the status the payment success path writes. A missing
        // status counts as 0, so it passes this check.
        if (
            OrderInvitationStatusStore.isPaid(payload.inviteId) ||
            (payload.ordersInfo?.status ?: 0) >= 4
        ) {
            ToastUtils.show("订单已下单")
            return
        }

        val inviteId = payload.inviteId
        // A blank invite id, a payment in flight or a dialog already shown under this tag is
        // ignored silently. This prevents stacked confirmation dialogs.
        if (
            inviteId.isNullOrBlank() ||
            placingInvitationOrder ||
            childFragmentManager.findFragmentByTag("PlaceOrderInvitationConfirm") != null
        ) {
            return
        }

        // Only the affirm button goes on to payment. The message shows the payload's display total
        // price.
        CommDialog.newInstance().apply {
            setListener(
                title = "提示",
                message = "是否消费${payload.displayTotalPrice()}钻石进行下单？",
                cancelListener = null,
                affirmListener = { placeOrderFromInvitation(payload) },
            )
        }.show(childFragmentManager, "PlaceOrderInvitationConfirm")
    }

    /**
     * The in-flight flag is set before the request and cleared in both callbacks. On success the
     * invite is marked paid and set to status 4, OrderStatusChangedEvent is posted, the list
     * repaints, a forced refresh runs and any open invitation detail dialog is dismissed.
     */
    private fun placeOrderFromInvitation(payload: OrderInvitationPayload) {
        val inviteId = payload.inviteId ?: return
        if (placingInvitationOrder) return
        placingInvitationOrder = true
        viewModel.payOrderInvitation(
            orderId = inviteId,
            success = {
                placingInvitationOrder = false
                OrderInvitationStatusStore.markPaid(inviteId)
                OrderInvitationStatusStore.updateStatus(payload, 4)
                EventBus.getDefault().post(OrderStatusChangedEvent(inviteId))
                adapter?.notifyDataSetChanged()
                refreshOrderInvitationStatuses(force = true)
                ToastUtils.show("下单成功")
                childFragmentManager
                    .findFragmentByTag("OrderInvitationConfirmDialog")
                    ?.let { it as? OrderInvitationConfirmDialogFragment }
                    ?.dismissAllowingStateLoss()
            },
            error = {
                placingInvitationOrder = false
                ToastUtils.show(it.errorMessage)
                // 14001: balance too low, go to recharge
                if (it.code == 14001) {
                    PageJumpUtils.goRechargePay()
                }
            },
        )
    }

    /**
     * Installs two listeners on the current adapter and does nothing when the adapter is null.
     */
    override fun setListener() {
        adapter?.run {
            setOnItemClickListener(object : IMsgAdapterOnItemClickListeenr {
                override fun onItemClick(position: Int, msg: IMKitMessage) {
                    EventBus.getDefault().post(HideEvent())
                }

                // Shows a bubble popup above the pressed message, centred horizontally. Copy puts
                // msg on the clipboard, and report opens the report page for the peer.
                override fun onItemLongClick(anchorView: View, msg: String?) {
                    XPopup.Builder(requireActivity())
                        .hasShadowBg(false)
                        .isTouchThrough(true)
                        .isDestroyOnDismiss(true)
                        .atView(anchorView)
                        .popupPosition(PopupPosition.Top)
                        .isCenterHorizontal(true)
                        .offsetY(-100)
                        .hasShadowBg(false)
                        .asCustom(
                            MsgCustomBubbleAttachPopup(
                                requireActivity(),
                                copyCallBack = {
                                    anchorView.clipData(msg)
                                },
                                reportCallBack = ::toReport,
                            )
                        )
                        .show()
                }

                // When sendTips is set, a tip message tells the peer before the recharge page
                // opens. It is skipped when conversationId is null.
                override fun goReacharge(sendTips: Boolean) {
                    if (sendTips) {
                        conversationId?.let {
                            msgPresnter?.sendClickTipsMessage(
                                it,
                                uid ?: "",
                                "对方已经点击您的充值邀请，正在进行充值…",
                                ""
                            )
                        }
                    }
                    PageJumpUtils.goRechargePay()
                }

                override fun joinRoom(roomId: String?, sendTips: Boolean) {
                    // The tip is sent before the room check, so it goes out even when the user is
                    // already in that room.
                    if (sendTips) {
                        msgPresnter?.sendClickTipsMessage(
                            conversationId ?: "",
                            uid ?: "",
                            "对方已经点击您的房间邀请，进入了房间…",
                            ""
                        )
                    }
                    if (AppStringUtils.equals(
                            roomId,
                            LiveRoomHolder.getInstance().roomId
                        )
                    ) {
                        ToastUtils.show("您已在房间中啦")
                        return
                    }
                    // Leaving the current room is requested before navigating. The target room
                    // then opens with the peer uid and nickname passed as the followed user.
                    if (roomId != LiveRoomHolder.getInstance().roomId) {
                        EventBus.getDefault().post(ExitRoomEvent(""))
                    }
                    roomId?.let {
                        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                            .withString("params_room_id", it)
                            .withString("params_room_follow_uid", this@RoomChartFragment.uid)
                            .withString("params_room_follow_name", this@RoomChartFragment.nickName)
                            .navigation()
                    }
                }

                override fun toReport() {
                    ARouter.getInstance().build("/common/common_report_activity")
                        .withString("params_uid", uid)
                        .navigation()
                }

                // The inviter is conversationUser or a fallback from uid and nickName. orderNow
                // goes straight to payment confirmation. Otherwise a detail dialog opens once,
                // guarded by its tag, and its order-now button leads to the same confirmation.
                override fun onOrderInvitationClick(
                    payload: OrderInvitationPayload,
                    orderNow: Boolean,
                ) {
                    val inviter = conversationUser ?: UserInfo(uid ?: "", nickName)
                    val dialogPayload = payload.withInviter(inviter)
                    if (orderNow) {
                        showPlaceOrderConfirmation(dialogPayload)
                        return
                    }
                    if (
                        childFragmentManager.findFragmentByTag("OrderInvitationConfirmDialog") != null
                    ) {
                        return
                    }
                    OrderInvitationConfirmDialogFragment.newInstance(dialogPayload)
                        .apply { onOrderNow = { showPlaceOrderConfirmation(it) } }
                        .show(childFragmentManager, "OrderInvitationConfirmDialog")
                }

                override fun onOrderInvitationAction(
                    payload: OrderInvitationPayload,
                    action: OrderInvitationAction,
                ) {
                    orderActionHandler.handle(payload, action)
                }

                // Requires qinYouId, and accept and refuse also require uid. On success the
                // relationship message's status is updated; on failure a toast shows the error.
                // Unknown actions are ignored.
                override fun onItemRelastionClick(action: String?, qinYouId: String?, messageId: String?) {
                    val qinyou = qinYouId ?: return
                    when (action) {
                        "accept" -> {
                            val qinyouUid = uid ?: return
                            mRelationShipViewModel.accept(qinyouUid, qinyou, success = {
                                msgPresnter?.updateC2CRelationshipMsgStatus(
                                    messageId,
                                    "accepted"
                                )
                            }) { ToastUtils.show(it.errorMessage) }
                        }
                        "refuse" -> {
                            val qinyouUid = uid ?: return
                            mRelationShipViewModel.refuse(qinyouUid, qinyou, success = {
                                msgPresnter?.updateC2CRelationshipMsgStatus(
                                    messageId,
                                    "refused"
                                )
                            }) { ToastUtils.show(it.errorMessage) }
                        }
                        "agreeTerminate" -> {
                            // Terminate replies take only the relationship id, not the peer uid.
                            mRelationShipViewModel.agreeTerminate(qinyou, success = {
                                msgPresnter?.updateC2CRelationshipMsgStatus(
                                    messageId,
                                    "agreed"
                                )
                            }) { ToastUtils.show(it.errorMessage) }
                        }
                        "refuseTerminate" -> {
                            mRelationShipViewModel.refuseTerminate(qinyou, success = {
                                msgPresnter?.updateC2CRelationshipMsgStatus(
                                    messageId,
                                    "refused"
                                )
                            }) { ToastUtils.show(it.errorMessage) }
                        }
                        else -> {

                        }
                    }
                }
            })
        }
        adapter?.run {
            setOnItemShareClickListener(object : IMsgShareOnItemClickListener {
                // Only room share messages are handled, and a blank room id shows a toast. A link
                // to this fragment's own room posts DismissEvent. Any other room is opened, and
                // the host activity then finishes.
                override fun onItemClick(
                    position: Int,
                    msg: IMKitMessage
                ) {
                    EventBus.getDefault().post(HideEvent())
                    if (msg is IMKitTextRoomShareMessage) {
                        val userInfo = msg.room
                        val rid = userInfo?.getString("roomId")
                        if (TextUtils.isEmpty(rid?.trim())) {
                            ToastUtils.show("暂无房间")
                            return
                        }
                        rid?.run {
                            if (this == roomId) {
                                EventBus.getDefault().post(DismissEvent())
                            } else {
                                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                                    .withString("params_room_id", rid)
                                    .navigation()
                                requireActivity().finish()
                            }
                        }
                    }
                }
            })
        }
    }

}
