/*
 * Pairs a queue string with a nullable mutable UserInfo list.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.UserInfo

data class SortMicInfo(val queue: String? = "", val mikeQueue: MutableList<UserInfo>?)
