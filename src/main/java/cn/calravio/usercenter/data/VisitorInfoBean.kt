/*
 * One visitor record: uid and roomId default to empty strings, and updateTime to zero.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class VisitorInfoBean constructor(
        var uid: String? = "",
        var roomId: String? = "",
        val userInfo: UserInfo? = null,
        val updateTime: Long = 0L
)
