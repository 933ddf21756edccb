/*
 * Forwards the red-packet result, even null, to the optional success callback.
 */
package cn.calravio.chatroom.vm

suspend fun createKouLingRedPacketSuccess(value: Any?, success: ((Any?) -> Unit)?) {
    success?.invoke(value)
}
