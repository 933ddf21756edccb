/*
 * Does nothing, because the keep-alive ping needs no start-up work.
 */
package cn.calravio.chatroom.vm

internal fun keepRoomAlivePingStart() = Unit
