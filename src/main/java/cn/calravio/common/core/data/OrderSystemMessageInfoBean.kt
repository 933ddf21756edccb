/*
 * Holds nullable user and order info plus a mutable countdown defaulting to 15.
 */
package cn.calravio.common.core.data

data class OrderSystemMessageInfoBean(
    val userInfo: UserInfo?,
    val ordersInfo: OrderInfo?,
    var updateRemainingTime: Int = 15
) {
}
