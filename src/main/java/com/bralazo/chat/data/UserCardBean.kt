/*
 * Mutable holder for a user card: user info, skill labels and online status, each nullable.
 */
package com.bralazo.chat.data

import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.UserInfo

data class UserCardBean(
    var user: UserInfo?,
    var skillLabel: List<String>?,
    var roomInfo: OnLineStatusBean?,

)
