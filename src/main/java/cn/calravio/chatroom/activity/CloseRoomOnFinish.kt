package cn.calravio.chatroom.activity

/**
 * Does nothing when invoked; no state or UI changes.
 */
private object CloseRoomOnFinish : () -> Unit { override fun invoke() { } }
