/*
 * Suspending function with an empty body, so calling it has no effect.
 */
package cn.calravio.chatroom.vm

suspend fun giftSwitchNoOp() {}
