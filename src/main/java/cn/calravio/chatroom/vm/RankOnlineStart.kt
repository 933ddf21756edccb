package cn.calravio.chatroom.vm

internal fun rankOnlineStart(start: () -> Unit) {
    // Runs only the caller's start hook and touches no shared state.
    start.invoke()
}
