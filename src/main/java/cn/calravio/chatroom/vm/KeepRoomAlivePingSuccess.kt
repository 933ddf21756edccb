/*
 * Discards the ping's RetData, because a successful keep-alive needs no handling.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal fun keepRoomAlivePingSuccess(data: RetData) = Unit
