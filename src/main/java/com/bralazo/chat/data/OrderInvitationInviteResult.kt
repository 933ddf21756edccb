/*
 * Wraps an optional order, and toPayload builds a payload only when an order is present.
 */
package com.bralazo.chat.data

import java.io.Serializable

data class OrderInvitationInviteResult(
    val order: OrderInvitationOrderInfo? = null
) : Serializable {
    fun toPayload(): OrderInvitationPayload? = order?.let { OrderInvitationPayload(it) }
}
