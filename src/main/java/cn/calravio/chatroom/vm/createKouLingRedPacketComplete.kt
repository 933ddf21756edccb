/*
 * Runs the optional completion callback, doing nothing when it is null.
 */
package cn.calravio.chatroom.vm

suspend fun createKouLingRedPacketComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
