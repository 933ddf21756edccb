package com.bralazo.chat.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.event.OrderStatusChangedEvent
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.data.OrderInvitationMessageDisplay
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.data.OrderInvitationStatusStore
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.dialog.FriendApplyBottomSheet
import com.bralazo.chat.dialog.OrderInvitationConfirmDialogFragment
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.bralazo.chat.utils.ConversationUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {
    private companion object {
        const val PARAMS_UID = "params_uid"
        const val PARAMS_CONVERSATION_ID = "params_conversation_id"
        const val PARAMS_NICKNAME = "params_nickname"
    }

    @Autowired(name = PARAMS_UID)
    @JvmField
    var uid: String = ""

    @Autowired(name = PARAMS_CONVERSATION_ID)
    @JvmField
    var conversationId: String = ""

    @Autowired(name = PARAMS_NICKNAME)
    @JvmField
    var nickName: String = ""

    private var avatarUrl: String = ""

    private var isBeBank = false
    private var friendApplyUser: FriendUser? = null

    private var adapter: MessageAdapter? = null
    private var hasAddedFriend: Boolean = false
    private var placingInvitationOrder = false
    private var requestedInvitationOrderIds = emptySet<String>()
    private var invitationStatusRequestSerial = 0
    private var activityAccountUid: String = ""
    private var bottomScrollPostPending = false

    // Bottom of the visible message area, moved up to the top of any visible overlay.
    private fun messageViewportBottom(recyclerView: RecyclerView): Int {
        val recyclerLocation = IntArray(2)
        recyclerView.getLocationOnScreen(recyclerLocation)
        var bottom = recyclerView.height - recyclerView.paddingBottom

        listOf(
            getBinding()?.llInvitationLayout,
            getBinding()?.chatInputLayout
        )
            .filterNotNull()
            .forEach { overlay ->
                if (overlay.visibility != View.VISIBLE || overlay.height <= 0) return@forEach
                val overlayLocation = IntArray(2)
                overlay.getLocationOnScreen(overlayLocation)
                // Screen coordinates are made relative to the RecyclerView. An overlay counts only
                // if its top falls between the top padding and the current bottom, so the nearest
                // overlay wins.
                val overlayTop = overlayLocation[1] - recyclerLocation[1]
                if (overlayTop > recyclerView.paddingTop && overlayTop < bottom) {
                    bottom = overlayTop
                }
            }

        // Clamped so the result never rises above the top padding, even when overlays cover the
        // whole list.
        return bottom.coerceAtLeast(recyclerView.paddingTop)
    }

    private fun rebindOrderCardsPreservingScroll(recyclerView: RecyclerView) {
        val isUserDragging = recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        // Decided before notifyDataSetChanged, because rebinding can change which rows are
        // visible. Never pulls the list down while the user is dragging it.
        val shouldStickToBottom = !isUserDragging &&
            (bottomScrollPostPending || isLatestMessageVisible(recyclerView))
        recyclerView.adapter?.notifyDataSetChanged()
        if (shouldStickToBottom) {
            smartScrollToBottom()
        }
    }

    private fun openFriendApply() {
        if (hasAddedFriend || uid.isBlank()) return
        // Falls back to a user built from the route parameters when no friend profile is loaded.
        FriendApplyBottomSheet.newInstance(friendApplyUser ?: FriendUser(uid, nickName, avatarUrl)).apply {
            setOnApplied { refreshFriendEntryVisibility() }
            show(supportFragmentManager, "FriendApplyBottomSheet")
        }
    }

    private fun refreshFriendEntryVisibility() {
        if (uid.isBlank() || ConversationUtils.isCustomerService(uid)) return
        lifecycleScope.launch {
            runCatching { FriendRepositoryProvider.repository.getRelation(uid) }
                .onSuccess { relation ->
                    hasAddedFriend = relation.isFriend && relation.isFriendOfOther
                    getBinding()?.ivIsFriend?.visibility = if (hasAddedFriend) View.VISIBLE else View.GONE
                    getBinding()?.imgAttention?.apply {
                        visibility = if (hasAddedFriend) View.GONE else View.VISIBLE
                        if (!hasAddedFriend) {
                            setImageDrawable(getDrawableResource(com.bralazo.chat.R.drawable.module_usercenter_add_firend))
                        }
                    }
                    updateToolbarTitleMaxWidth()
                }
        }
    }

    private fun placeOrderFromInvitation(payload: OrderInvitationPayload) {
        val inviteId = payload.inviteId ?: return
        // Blocks a second payment while one is in flight; both callbacks reset the flag.
        if (placingInvitationOrder) return
        placingInvitationOrder = true
        showLoading()
        viewModel.payOrderInvitation(
            inviteId,
            {
                placingInvitationOrder = false
                dismissLoadingDialog()
                OrderInvitationStatusStore.markPaid(inviteId)
                OrderInvitationStatusStore.updateStatus(payload, 4)
                EventBus.getDefault().post(OrderStatusChangedEvent(inviteId))
                // Card statuses are rebound right away from the local store, then confirmed by a
                // forced server refresh.
                getBinding()?.recyclerView?.let(::rebindOrderCardsPreservingScroll)
                refreshOrderInvitationStatuses(force = true)
                ToastUtils.show("下单成功")
                (supportFragmentManager.findFragmentByTag("OrderInvitationConfirmDialog") as? OrderInvitationConfirmDialogFragment)
                    ?.dismissAllowingStateLoss()
            },
            {
                placingInvitationOrder = false
                dismissLoadingDialog()
                ToastUtils.show(errorMessage)
                if (code == 14001) {
                    PageJumpUtils.goRechargePay()
                }
            }
        )
    }

    private fun refreshOrderInvitationStatuses(force: Boolean = false) {
        if (!isActivityAccountCurrent() || isFinishing || isDestroyed) return
        val adapter = this.adapter ?: return
        val orderIds = (0 until adapter.itemCount)
            .mapNotNull { position -> adapter.getItem(position)?.let(OrderInvitationMessageDisplay::orderId) }
            .distinct()
            .filter(OrderInvitationStatusStore::needsRefresh)
        val signature = orderIds.toSet()
        // An empty set clears the remembered ids, so ids that show up again later are requested
        // anew.
        if (signature.isEmpty()) {
            requestedInvitationOrderIds = emptySet()
            return
        }
        // Skips the request when the same set of order ids was already requested, so repeated list
        // updates do not refetch; force bypasses this after a payment changes a status.
        if (!force && signature == requestedInvitationOrderIds) return
        requestedInvitationOrderIds = signature
        // Each request gets a new serial, so only the failure of the most recent request clears
        // the remembered set and lets the next refresh retry.
        val requestId = ++invitationStatusRequestSerial
        // Account and conversation are captured now; a response that arrives after either has
        // changed is dropped instead of writing statuses into the wrong chat.
        val currentAccountUid = activityAccountUid
        val currentConversationId = conversationId
        viewModel.getOrderMulti(
            orderIds,
            { response ->
                if (!isActivityAccountCurrent() ||
                    activityAccountUid != currentAccountUid ||
                    conversationId != currentConversationId
                ) {
                    return@getOrderMulti
                }
                val changedOrderIds = response.orderList
                    ?.mapNotNull { item ->
                        item.orderId?.trim()?.takeIf(String::isNotBlank)?.let { orderId ->
                            orderId to OrderInvitationStatusStore.updateStatus(
                                orderId = orderId,
                                status = item.status,
                                linkedOrderId = item.linkedOrderId,
                                amount = item.amount,
                                isPlaced = item.isPlaced,
                                isOverdue = item.isOverdue,
                                isPaid = item.isPaid,
                                canPlace = item.canPlace,
                                isSelf = item.isSelf,
                                orderSource = item.orderSource,
                                paymentEnabled = item.paymentEnabled
                            )
                        }
                    }
                    ?.filter { it.second }
                    ?.map { it.first }
                    ?.toSet()
                    .orEmpty()
                // The list is rebound only when at least one status actually changed, which avoids
                // needless scroll jumps.
                if (changedOrderIds.isNotEmpty()) {
                    getBinding()?.recyclerView?.let { recyclerView ->
                        rebindOrderCardsPreservingScroll(recyclerView)
                    }
                }
            },
            {
                if (requestId == invitationStatusRequestSerial) {
                    requestedInvitationOrderIds = emptySet()
                }
            }
        )
    }

    private fun refreshTitleWithLocalRemark() {
        // Banked chats and chats without a uid or nickname keep their title unchanged.
        if (uid.isEmpty() || nickName.isEmpty() || isBeBank) return
        val tvTitle = getBinding()?.tvTitle ?: return
        val remarkKey = UserUtils.getRemarkKey(uid)
        val value = MmkvHelper.getString(remarkKey, "").orEmpty()
        if (value.isEmpty()) {
            tvTitle.text = nickName
            return
        }
        // Width for the remark suffix is reserved first, and only the nickname is ellipsized. For
        // example, with maxWidth 300 px and a suffix of 80 px, the nickname gets 220 px.
        val suffix = "($value)"
        val suffixWidth = tvTitle.paint.measureText(suffix)
        // Clamped at zero for a suffix wider than the title.
        val nickWidth = (tvTitle.maxWidth - suffixWidth).coerceAtLeast(0f)
        val prefix = TextUtils.ellipsize(
            nickName,
            tvTitle.paint,
            nickWidth,
            TextUtils.TruncateAt.END
        )
        tvTitle.text = "$prefix$suffix"
    }
}
