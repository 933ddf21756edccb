/*
 * Calls the supplied start lambda once and adds no other behavior.
 */
package cn.calravio.chatroom.vm

internal fun invokeRoomPkGiveUpStart(start: () -> Unit) {
    start()
}
