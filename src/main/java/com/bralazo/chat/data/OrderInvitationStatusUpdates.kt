/*
 * Decides whether an incoming order snapshot may replace the stored one, and writes accepted
 * snapshots into OrderInvitationStatusStore. Both updaters read the current entry, gate it through
 * shouldApplyOrderSnapshot, merge it onto any known entry via
 * OrderInvitationPayload.withOrderSnapshot, then pass the result to updateOrders.
 */
package com.bralazo.chat.data

private val FINAL_ORDER_STATUSES = setOf(9, 12, 13)

fun shouldApplyOrderSnapshot(current: OrderInvitationOrderInfo?, incoming: OrderInvitationOrderInfo): Boolean {
    if (incoming.status !in 1..13) return false
    if (current?.status !in 1..13) return true
    return when {
        // A higher status wins: with current 5, incoming 9 gives true and incoming 3 gives false.
        incoming.status != current!!.status -> incoming.status > current.status
        // At equal status, a non-positive timestamp on either side means the snapshot is accepted.
        current.updateTime <= 0L || incoming.updateTime <= 0L -> true
        else -> incoming.updateTime >= current.updateTime
    }
}

/**
 * Refresh unless the status is final (9, 12 or 13) and a commodity id is known.
 */
fun shouldRefreshOrderSnapshot(known: OrderInvitationOrderInfo?): Boolean {
    return known == null ||
        known.status !in FINAL_ORDER_STATUSES ||
        known.commodity?.id.isNullOrBlank()
}

fun OrderInvitationStatusStore.updateFreshOrders(
    orders: Map<String, OrderInvitationOrderInfo?>,
) {
    updateOrders(
        orders.mapNotNull { (orderId, incoming) ->
            val value = incoming ?: return@mapNotNull null
            val current = order(orderId)
            if (!shouldApplyOrderSnapshot(current, value)) return@mapNotNull null
            val mergedInfo = current?.let { known ->
                OrderInvitationPayload(known)
                    .withOrderSnapshot(value)
                    .ordersInfo
            } ?: value
            orderId to mergedInfo
        }.toMap(),
    )
}

fun OrderInvitationStatusStore.updateFromMessage(order: OrderInvitationOrderInfo) {
    // Null or blank ids are skipped.
    val orderId = order.id?.trim().orEmpty()
    if (orderId.isEmpty()) return
    val current = order(orderId)
    if (!shouldApplyOrderSnapshot(current, order)) return
    val mergedOrder = current?.let { known ->
        OrderInvitationPayload(known)
            .withOrderSnapshot(order)
            .ordersInfo
    } ?: order
    updateOrders(mapOf(orderId to mergedOrder))
}
