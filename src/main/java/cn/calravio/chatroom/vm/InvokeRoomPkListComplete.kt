/*
 * Calls the supplied complete lambda once and adds no other behavior.
 */
package cn.calravio.chatroom.vm

internal fun invokeRoomPkListComplete(complete: () -> Unit) {
    complete()
}
