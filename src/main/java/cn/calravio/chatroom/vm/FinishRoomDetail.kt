/*
 * Runs the optional callback first, then signals room-detail completion with a fresh Any().
 */
package cn.calravio.chatroom.vm

internal fun ChatGameViewModel.finishRoomDetail(
    complete: (() -> Unit)?,
) {
    complete?.invoke()
    roomDetailComplete.value = Any()
}
