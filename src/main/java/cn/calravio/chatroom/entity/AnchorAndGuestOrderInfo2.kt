/*
 * Mirrors AnchorAndGuestOrderInfo field for field, but as a distinct type, so neither can stand in
 * for the other.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.data.UserInfo

data class AnchorAndGuestOrderInfo2(
    val flowId: String? = "", //流水id
    val user: UserInfo? = null, // 用户
    val count: Int? = 0,
    val amount: Int? = 0,
    val selectingCount: Int? = 0,
    val category: GameCategoryBean? = null
)
