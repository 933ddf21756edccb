/*
 * Invokes the optional start callback and does nothing when that callback is null.
 */
package cn.calravio.chatroom.vm

suspend fun recommendKouLingRedPacketGiftsStart(start: (() -> Unit)?) {
    start?.invoke()
}
