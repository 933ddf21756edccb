/*
 * Only runs the given start callback and touches no view-model state.
 */
package cn.calravio.chatroom.vm

suspend fun roomPkGiveUpStart(start: () -> Unit) {
    start.invoke()
}
