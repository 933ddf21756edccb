/*
 * Invokes the optional room-manage start callback, or does nothing when it is null.
 */
package cn.calravio.chatroom.vm

internal inline fun runRoomManageStart(noinline start: (() -> Unit)?) = start?.invoke()
