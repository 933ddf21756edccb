/*
 * No-argument callback whose empty body makes each call a no-op.
 */
package cn.calravio.chatroom.activity

internal object CloseRoomOnFinish : () -> Unit { override fun invoke() { } }
