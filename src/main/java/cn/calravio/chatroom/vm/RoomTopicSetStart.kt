/*
 * Invokes the supplied start callback and nothing else, so it neither reads nor changes model
 * state.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomTopicSetStart(start: () -> Unit) {
    start()
}
