/*
 * Reads order ids and card payloads out of invitation chat messages, using the stored order
 * snapshots when the content cannot be parsed.
 */
package com.bralazo.chat.data

import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.IMMessageType

object OrderInvitationMessageDisplay {
    fun orderId(message: IMKitMessage): String? {
        // Matches on the raw type strings. The id is trimmed and blank ids become null, so " 42 "
        // gives "42".
        val orderId = when (message.type) {
            "307" -> {
                OrderInvitationPayload.snapshotFromContent(message.content)?.id
            }
            "161" -> {
                OrderInvitationSentTip.orderIdFromContent(message.content)
            }
            else -> null
        }
        return orderId?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * 内容无法解析为卡片时，按订单id从本地订单快照补齐；没有技能id则不显示。
     */
    fun payload(
        message: IMKitMessage,
        orderLookup: (String?) -> OrderInvitationOrderInfo? = { OrderInvitationStatusStore.order(it) }
    ): OrderInvitationPayload? {
        if (message.type != IMMessageType.ORDER_INVITATION &&
            message.type != IMMessageType.ORDER_INVITATION_SENT_TIP
        ) return null

        // Parsed content always wins, and the lookup runs only when parsing fails.
        OrderInvitationPayload.fromContent(message.content)?.let { return it }

        // A null order id is still passed to orderLookup, and the lookup decides what comes back.
        val order = orderLookup(orderId(message)) ?: return null
        return OrderInvitationPayload(order).takeIf { !it.skillId.isNullOrBlank() }
    }
}
