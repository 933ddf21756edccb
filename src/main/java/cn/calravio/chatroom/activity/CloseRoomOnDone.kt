/*
 * A no-argument callback with an empty body, so calling it does nothing.
 */
package cn.calravio.chatroom.activity

internal object CloseRoomOnDone : () -> Unit { override fun invoke() { } }
