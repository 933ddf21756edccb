/*
 * Only runs the given complete callback and touches no view-model state.
 */
package cn.calravio.chatroom.vm

suspend fun roomPkGiveUpComplete(complete: () -> Unit) {
    complete.invoke()
}
