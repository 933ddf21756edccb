/*
 * Runs the caller's complete callback, then signals leaveRoomComplete by setting it to a fresh
 * object.
 */
package cn.calravio.chatroom.vm

internal fun leaveRoomFinished(
    complete: () -> Unit,
    model: ChatViewModel,
) {
    complete()
    model.leaveRoomComplete.value = Any()
}
