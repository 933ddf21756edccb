/*
 * Result callback that takes a RetData and discards it without reading it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal object CloseRoomOnResult : (RetData) -> Unit { override fun invoke(result: RetData) { } }
