/*
 * Invokes the optional room-manage completion callback, or does nothing when it is null.
 */
package cn.calravio.chatroom.vm

internal inline fun runRoomManageComplete(noinline complete: (() -> Unit)?) = complete?.invoke()
