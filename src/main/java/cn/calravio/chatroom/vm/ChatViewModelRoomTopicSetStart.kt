/*
 * Start hook for room topic requests; it only runs the caller's start callback.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.roomTopicSetStart(
                    start: () -> Unit,
                ) {
                    start()
                }
