/*
 * A suspend, no-argument callback whose invocation does nothing and returns immediately.
 */
package cn.calravio.chatroom.vm

internal class CollectRoomCancelOnComplete: suspend () -> Unit {
    override suspend fun invoke() {
    }
}
