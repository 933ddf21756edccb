/*
 * Runs the optional completion callback and does nothing when that callback is null.
 */
package cn.calravio.chatroom.vm

suspend fun recommendKouLingRedPacketGiftsComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
