/*
 * A suspend function object with no parameters whose invoke returns Unit without doing anything.
 */
package cn.calravio.chatroom.vm

internal class CollectRoomCancelAction2 : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
