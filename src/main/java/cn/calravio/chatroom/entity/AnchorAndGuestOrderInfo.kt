/*
 * Immutable order row pairing a user with a game category, counts and an amount; every field is
 * nullable and has a default.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.data.UserInfo

data class AnchorAndGuestOrderInfo(
    val flowId: String? = "", //流水id
    val user: UserInfo? = null, // 用户
    val count: Int? = 0,
    val amount: Int? = 0,
    val selectingCount: Int? = 0,
    val category: GameCategoryBean? = null
)
