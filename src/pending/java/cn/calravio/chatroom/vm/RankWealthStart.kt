package cn.calravio.chatroom.vm

internal fun rankWealthStart(start: () -> Unit) {
    // Mirrors rankOnlineStart and runs only the caller's start hook.
    start.invoke()
}
