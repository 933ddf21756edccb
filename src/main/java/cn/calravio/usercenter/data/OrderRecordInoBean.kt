/*
 * Pairs one order with user info; Java serialization needs both field types Serializable.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

import java.io.Serializable

data class OrderRecordInoBean(
    val ordersInfo: OrderInfoBean?,
    val userInfo: UserInfo?
) : Serializable
