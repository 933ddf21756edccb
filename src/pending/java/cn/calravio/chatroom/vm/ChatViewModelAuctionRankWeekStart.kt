package cn.calravio.chatroom.vm

/**
 * Only runs the caller's start callback and changes no view-model state.
 */
private suspend fun rankWeekStart(start: () -> Unit) { start() }
