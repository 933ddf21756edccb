/*
 * Holds a selected uid, an order id and an order count starting at zero, and implements
 * java.io.Serializable.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class SeletBuddyBean(var selectedUid: String? = null, var orderId: String? = null, var orderNum: Int? = 0): Serializable
