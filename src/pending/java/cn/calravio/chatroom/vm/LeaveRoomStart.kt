package cn.calravio.chatroom.vm

/**
 * Only runs the caller's start callback; nothing else happens at start.
 */
internal fun leaveRoomStart(
    start: () -> Unit,
) = start()
