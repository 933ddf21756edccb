/*
 * Hands an untyped result unchanged to the supplied success callback and returns whatever that
 * callback returns.
 */
package cn.calravio.chatroom.vm

internal inline fun deliverRoomListSuccess(result: Any, success: (Any) -> Unit) = success.invoke(result)
