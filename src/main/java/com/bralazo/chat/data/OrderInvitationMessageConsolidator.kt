/*
 * Merges incoming messages into the displayed list so each order id keeps a single row. append
 * changes displayed in place. It returns how many messages it appended and which existing indices
 * it touched.
 */
package com.bralazo.chat.data

import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.IMMessageType

/**
 * 同一订单的 161 提示和 307 卡片合并：新订单追加，已有订单原地刷新，161 会被 307 卡片替换。
 */
object OrderInvitationMessageConsolidator {
    data class Change(
        val inserted: Int,
        val updatedPositions: Set<Int>
    )

    fun append(
        displayed: MutableList<IMKitMessage>,
        incoming: List<IMKitMessage>,
        onSnapshot: (OrderInvitationOrderInfo) -> Unit = { OrderInvitationStatusStore.updateFromMessage(it) }
    ): Change {
        // Only the first position of each order id is kept, so any later duplicates already on
        // screen are never refreshed.
        val indexByOrderId = HashMap<String, Int>().apply {
            displayed.forEachIndexed { index, message ->
                val orderId = OrderInvitationMessageDisplay.orderId(message) ?: return@forEachIndexed
                if (!containsKey(orderId)) put(orderId, index)
            }
        }
        var inserted = 0
        val updated = linkedSetOf<Int>()

        incoming.forEach { message ->
            val snapshot = if (message.type == IMMessageType.ORDER_INVITATION) {
                // Every parseable invitation snapshot goes to onSnapshot before matching. By
                // default this updates the status store, even when the message itself is then
                // dropped as a duplicate.
                OrderInvitationPayload.snapshotFromContent(message.content)
            } else null
            snapshot?.let(onSnapshot)

            // A blank snapshot id falls back to the id from OrderInvitationMessageDisplay.
            val orderId = snapshot?.id?.trim()?.takeIf { it.isNotEmpty() }
                ?: OrderInvitationMessageDisplay.orderId(message)
            val existing = orderId?.let(indexByOrderId::get)
            // Messages without an order id are always appended and never indexed. A new order's
            // index is recorded so that a later message in the same batch merges into it.
            if (existing == null) {
                displayed.add(message)
                inserted++
                orderId?.let { indexByOrderId[it] = displayed.lastIndex }
            } else {
                // Only a tip is swapped for a card. In every other match the incoming message is
                // dropped, yet the position is still reported. For example, with a tip for order A
                // at index 3 and an incoming card for A, displayed[3] becomes the card, inserted
                // stays 0 and updated is {3}.
                if (displayed[existing].type ==
                    IMMessageType.ORDER_INVITATION_SENT_TIP &&
                    message.type == IMMessageType.ORDER_INVITATION
                ) {
                    displayed[existing] = message
                }
                updated.add(existing)
            }
        }
        return Change(inserted = inserted, updatedPositions = updated)
    }
}
