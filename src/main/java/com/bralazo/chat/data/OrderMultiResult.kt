/*
 * Serializable holder mapping string keys to nullable OrderInvitationOrderInfo entries.
 */
package com.bralazo.chat.data

import java.io.Serializable

data class OrderMultiResult(
    val orderM: Map<String, OrderInvitationOrderInfo?>? = mapOf()
) : Serializable {

}
