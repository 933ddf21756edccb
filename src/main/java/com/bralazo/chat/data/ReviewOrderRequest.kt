/*
 * Ids and type of one order review; only content may be null.
 */
package com.bralazo.chat.data

data class ReviewOrderRequest(
    val orderId: String,
    val buddyId: String,
    val consumerId: String,
    val skillId: String,
    val content: String?,
    val type: Int,
)
