/*
 * Pairs a nullable user with a nullable gift for one entry.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.UserInfo

data class GuanMingItem(
    val user: UserInfo?,
    val gift: GiftBean?
)
