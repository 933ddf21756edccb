/*
 * Runs the optional start callback; a null callback is skipped.
 */
package cn.calravio.chatroom.vm

suspend fun createKouLingRedPacketStart(start: (() -> Unit)?) {
    start?.invoke()
}
