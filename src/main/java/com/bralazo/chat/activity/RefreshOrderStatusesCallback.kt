/*
 * Applies a fetched order batch to OrderInvitationStatusStore, then rebinds the existing order
 * cards. It does this only while the account and conversation captured at request time still match
 * and the activity is alive.
 */
package com.bralazo.chat.activity

import com.bralazo.chat.data.updateFreshOrders

internal class RefreshOrderStatusesCallback(
    private val accountUid: String?,
    private val currentConversation: String?,
    private val activity: ChatActivity,
) : (com.bralazo.chat.data.OrderMultiResult) -> Unit {
    override fun invoke(result: com.bralazo.chat.data.OrderMultiResult) {
        // Drops results that arrive after an account switch, a conversation change or activity
        // teardown.
        if (accountUid != cn.calravio.common.utils.UserUtils.getUserInfo().uid ||
            currentConversation != activity.conversationId ||
            activity.isFinishing ||
            activity.isDestroyed
        ) {
            return
        }
        // A null orderM is passed on as an empty list.
        com.bralazo.chat.data.OrderInvitationStatusStore.updateFreshOrders(
            result.orderM.orEmpty(),
        )
        // 只重绑现有卡片的状态和动作，不滚动。
        val recyclerView = activity.binding?.recyclerView ?: return
        // The rebind is deferred to the view's queue, so every condition is checked again,
        // including that the binding still holds this RecyclerView.
        recyclerView.post {
            if (activity.isFinishing ||
                activity.isDestroyed ||
                !activity.isActivityAccountCurrent() ||
                currentConversation != activity.conversationId ||
                activity.binding?.recyclerView !== recyclerView
            ) {
                return@post
            }
            activity.rebindOrderCardsPreservingScroll(recyclerView)
        }
    }
}
