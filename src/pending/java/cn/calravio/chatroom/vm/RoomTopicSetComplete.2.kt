package cn.calravio.chatroom.vm

/**
 * Only runs the caller's complete callback and changes no model state.
 */
internal suspend fun roomTopicSetComplete(complete: () -> Unit) {
    complete()
}
