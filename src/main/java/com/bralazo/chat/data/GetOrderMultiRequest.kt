/*
 * Carries a non-null list of order ids for a multi-order query.
 */
package com.bralazo.chat.data

data class GetOrderMultiRequest(
    val orderIdL:List<String>
)
