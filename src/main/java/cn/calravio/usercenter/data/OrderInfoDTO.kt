/*
 * Pairs one order with buddy and user info; every field defaults to null.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class OrderInfoDTO(
    val order: OrderInfoBean? = null,
    val buddyInfo: UserInfo? = null,
    val userInfo: UserInfo? = null
)
