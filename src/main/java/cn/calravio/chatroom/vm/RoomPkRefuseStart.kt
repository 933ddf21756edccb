/*
 * Runs the refuse start callback, either directly or through a wrapper invoked like a function.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomPkRefuseStart(start: () -> Unit) {
    start()
}

internal class RoomPkRefuseStart(private val start: () -> Unit) {
    suspend operator fun invoke() {
        start.invoke()
    }
}
