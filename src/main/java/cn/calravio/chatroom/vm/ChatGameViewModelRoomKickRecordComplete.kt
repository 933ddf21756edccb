/*
 * Runs the room kick-record completion callback directly, adding nothing around it.
 */
package cn.calravio.chatroom.vm

internal inline fun runRoomKickRecordComplete(complete: () -> Unit) = complete()
