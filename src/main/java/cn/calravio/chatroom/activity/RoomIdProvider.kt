/*
 * Asks JobUtils.getRoomId for the room id on every call; the result may be null.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.JobUtils

internal object RoomIdProvider : () -> String? { override fun invoke() = JobUtils.getRoomId() }
