/*
 * Wraps one required orderId string; value equality compares only that id.
 */
package cn.calravio.common.core.event

data class OrderStatusChangedEvent(
    val orderId: String
)
