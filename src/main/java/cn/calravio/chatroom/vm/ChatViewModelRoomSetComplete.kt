/*
 * Completion hook for room settings requests; it only runs the caller's complete callback.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.roomSetComplete(
                    complete: () -> Unit,
                ) {
                    complete()
                }
