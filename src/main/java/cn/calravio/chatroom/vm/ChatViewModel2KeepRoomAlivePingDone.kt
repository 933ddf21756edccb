/*
 * Empty suspend hook run after a keep-alive ping finishes; it returns at once.
 */
package cn.calravio.chatroom.vm

suspend fun keepRoomAlivePingDone() {
    // 无需处理
}
