/*
 * Runs the search completion callback, either as a plain suspend function or through a callable
 * wrapper.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomPkSearchComplete(complete: () -> Unit) {
    complete()
}

internal class RoomPkSearchComplete(
    private val complete: () -> Unit
) {
    suspend operator fun invoke() {
        complete()
    }
}
