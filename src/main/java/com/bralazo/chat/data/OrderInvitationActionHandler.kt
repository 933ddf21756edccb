/*
 * Carries out the actions from an order-invitation card inside a chat screen. Completion actions
 * go through runMutation, which calls the view model, and onSuccess then updates
 * OrderInvitationStatusStore, posts OrderStatusChangedEvent, calls onOrderChanged and shows a
 * toast. Review and reorder open dialogs from the DialogProvider found at the ARouter path, and
 * the detail actions open order pages. Every async callback checks isCurrentAccount again, so a
 * result is dropped if it arrives after the activity finishes, the owner goes inactive or the
 * signed-in account changes. The pending set blocks duplicate requests, keyed by invite id for
 * completions and by order id for reviews.
 */
package com.bralazo.chat.data

import androidx.fragment.app.FragmentActivity
import cn.calravio.common.base.DialogProvider
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.event.OrderStatusChangedEvent
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import org.greenrobot.eventbus.EventBus

class OrderInvitationActionHandler(
    private val activity: FragmentActivity,
    private val viewModel: C2CMessageViewModel,
    private val peer: () -> UserInfo?,
    private val onOrderChanged: () -> Unit,
    private val isOwnerActive: () -> Boolean = { true }
) {

    // Holds ids with a request in flight. A duplicate add returns false, so repeat taps are
    // ignored until one of the callbacks removes the id.
    private val pending = mutableSetOf<String>()
    // Captured once at construction, so a later account switch makes isCurrentAccount false.
    private val accountUid = UserUtils.getUserInfo().uid

    private fun isCurrentAccount(): Boolean = !activity.isFinishing && !activity.isDestroyed &&
        isOwnerActive() &&
        UserUtils.getUserInfo().uid == accountUid

    // Updates the store first, then posts the event only when inviteId is non-null.
    private fun onSuccess(payload: OrderInvitationPayload, status: Int) {
        OrderInvitationStatusStore.updateStatus(payload, status)
        payload.inviteId?.let { EventBus.getDefault().post(OrderStatusChangedEvent(it)) }
        onOrderChanged()
        ToastUtils.show("操作成功")
    }

    // The call gets a success lambda and an error lambda to hand to the view model. It is never
    // made when inviteId is null or that id is already pending.
    private fun runMutation(
        payload: OrderInvitationPayload,
        newStatus: Int,
        call: (Any.() -> Unit, ApiException.() -> Unit) -> Unit
    ) {
        val id = payload.inviteId ?: return
        if (!pending.add(id)) return
        call(
            {
                // The id is released before the account check, so it is freed even when the result
                // is dropped.
                pending.remove(id)
                if (isCurrentAccount()) onSuccess(payload, newStatus)
            },
            {
                pending.remove(id)
                if (isCurrentAccount()) ToastUtils.show(errorMessage)
            }
        )
    }

    // Looks up the payload's skillId among the peer's approved skills. initialCount is capped, so
    // a count of 15 is sent as 10.
    private fun showReorder(payload: OrderInvitationPayload) {
        val skillId = payload.skillId ?: return
        val userInfo = peer() ?: return
        val buddyUid = userInfo.uid
        if (buddyUid.isBlank()) return
        viewModel.getApprovedSkill(buddyUid, {
            if (!isCurrentAccount()) return@getApprovedSkill
            val skills = it.skillsInfo ?: emptyList()
            val skill = skills.firstOrNull { it.id == skillId }
            if (skill == null) {
                ToastUtils.show("原技能当前不可下单")
                return@getApprovedSkill
            }
            val params = JSONObject()
            params["userinfo"] = GsonUtils.objToJsonString(userInfo)
            params["skillInfoBean"] = GsonUtils.objToJsonString(skill)
            params["skillInfoList"] = GsonUtils.listToJsonString(skills)
            params["initialCount"] = payload.safeCount().coerceAtMost(10)
            val provider = ARouter.getInstance().build("/usercenter/order/dialog").navigation() as? DialogProvider
            provider?.showUserCenterDialog(activity, params.toString())
        }, {
            if (!isCurrentAccount()) return@getApprovedSkill
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun showReview(payload: OrderInvitationPayload) {
        // Prefers the stored order snapshot merged into the payload, falling back to the payload's
        // own ordersInfo.
        val order = OrderInvitationStatusStore.order(payload.inviteId)?.let { payload.withOrderSnapshot(it) }
        val orderInfo = order?.ordersInfo ?: payload.ordersInfo ?: return
        val orderId = orderInfo.id ?: return
        val buddyUid = orderInfo.commodity?.uid.orEmpty()
        val userId = orderInfo.uid.orEmpty()
        val skillsId = orderInfo.commodity?.id.orEmpty()
        if (buddyUid.isBlank() || userId.isBlank() || skillsId.isBlank()) {
            ToastUtils.show("订单信息不完整，请稍后重试")
            return
        }
        val provider = ARouter.getInstance().build("/usercenter/order/dialog")
            .navigation() as? DialogProvider ?: return
        provider.showOrderReview(
            activity,
            { content, score ->
                if (!isCurrentAccount() || !pending.add(orderId)) return@showOrderReview
                viewModel.reviewOrder(
                    orderId,
                    buddyUid,
                    userId,
                    skillsId,
                    content,
                    score,
                    {
                        pending.remove(orderId)
                        if (!isCurrentAccount()) return@reviewOrder
                        // Records status 12 for the invitation, the same way completions record 5
                        // or 6.
                        onSuccess(payload, 12)
                    },
                    {
                        pending.remove(orderId)
                        if (!isCurrentAccount()) return@reviewOrder
                        ToastUtils.show(it.errorMessage)
                    }
                )
            }
        )
    }

    // Returns with no effect when inviteId is null, even for the navigation actions.
    fun handle(payload: OrderInvitationPayload, action: OrderInvitationAction) {
        val orderId = payload.inviteId ?: return
        if (!isCurrentAccount()) return
        when (action) {
            OrderInvitationAction.COMPLETE_BY_BUDDY ->
                runMutation(
                    payload,
                    5
                ) { success, error -> viewModel.completeOrderByBuddy(orderId, success, error) }
            OrderInvitationAction.COMPLETE_BY_CONSUMER ->
                runMutation(
                    payload,
                    6
                ) { success, error -> viewModel.completeOrderByConsumer(orderId, success, error) }
            OrderInvitationAction.REVIEW -> showReview(payload)
            OrderInvitationAction.REORDER -> showReorder(payload)
            OrderInvitationAction.OPEN_ACCEPT_RECORD ->
                ARouter.getInstance().build("/usercenter/order/record")
                    .withString("ordertpye", "1")
                    .withInt("params_tab_index", 0)
                    .withString("params_page_source", "orderList")
                    .navigation()
            // Both actions open the same details page; the flag is true only for OPEN_BUY_DETAIL.
            OrderInvitationAction.OPEN_DETAIL,
            OrderInvitationAction.OPEN_BUY_DETAIL ->
                ARouter.getInstance().build("/usercenter/order/details")
                    .withString("params_order_id", orderId)
                    .withBoolean("params_order_showBuudy", action == OrderInvitationAction.OPEN_BUY_DETAIL)
                    .navigation()
            else -> Unit
        }
    }
}
