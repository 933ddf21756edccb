package cn.calravio.chatroom.vm

/**
 * Only runs the caller's hook; no view model state changes here.
 */
suspend fun rankWeekStart(start: () -> Unit) {
    start.invoke()
}
