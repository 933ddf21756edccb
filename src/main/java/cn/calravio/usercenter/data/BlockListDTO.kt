/*
 * Groups a user info list with a block entry list; either may be null.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class BlockListDTO(
    val usersInfo:MutableList<UserInfo>?,
    val block:MutableList<BlockListBean>?
)
