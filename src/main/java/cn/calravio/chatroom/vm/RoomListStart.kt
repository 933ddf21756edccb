/*
 * Both the wrapper class and roomListStart simply run the given start callback.
 */
package cn.calravio.chatroom.vm

class RoomListStart(
    private val start: () -> Unit
) {
    operator fun invoke() {
        start()
    }
}

internal fun roomListStart(start: () -> Unit) = start()
