/*
 * Pairs nullable user info with an update time that defaults to an empty string.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class BlockListBean (
    val userInfo: UserInfo?,
    var updateTime: String?="",
)
