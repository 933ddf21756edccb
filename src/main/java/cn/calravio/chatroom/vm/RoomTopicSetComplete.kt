/*
 * Invokes the caller's completion callback directly and does nothing else.
 */
package cn.calravio.chatroom.vm

fun roomTopicSetComplete(complete: () -> Unit) {
    complete()
}
