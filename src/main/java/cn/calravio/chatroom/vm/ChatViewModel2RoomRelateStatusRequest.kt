/*
 * Suspends on chatRes.getRoomRelateStatus, which takes no arguments, and returns its result.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModel2.roomRelateStatusRequest() =
    chatRes.getRoomRelateStatus()
