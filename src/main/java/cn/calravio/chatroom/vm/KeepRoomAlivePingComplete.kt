/*
 * Does nothing, because a finished keep-alive ping needs no follow-up work.
 */
package cn.calravio.chatroom.vm

internal fun keepRoomAlivePingComplete() = Unit
