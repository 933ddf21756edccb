package cn.calravio.chatroom.vm

/**
 * The retry handler has an empty body, so calling it has no effect.
 */
internal suspend fun onHomeActivityBannerEmptyRetry() {
}
