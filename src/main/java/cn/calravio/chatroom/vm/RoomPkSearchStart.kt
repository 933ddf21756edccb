/*
 * Runs the search start callback, either as a plain suspend function or through a callable
 * wrapper.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomPkSearchStart(start: () -> Unit) {
    start()
}

internal class RoomPkSearchStart(
    private val start: () -> Unit
) {
    suspend operator fun invoke() {
        start()
    }
}
