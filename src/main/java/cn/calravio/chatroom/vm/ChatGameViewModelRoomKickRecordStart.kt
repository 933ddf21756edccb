/*
 * Runs the room kick-record start callback directly, adding no other behaviour.
 */
package cn.calravio.chatroom.vm

internal inline fun runRoomKickRecordStart(start: () -> Unit) = start()
