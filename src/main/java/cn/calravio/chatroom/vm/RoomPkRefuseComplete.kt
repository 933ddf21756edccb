/*
 * Runs the refuse completion callback, either directly or through a wrapper invoked like a
 * function.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomPkRefuseComplete(complete: () -> Unit) {
    complete()
}

internal class RoomPkRefuseComplete(private val complete: () -> Unit) {
    suspend operator fun invoke() {
        complete.invoke()
    }
}
