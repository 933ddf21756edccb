/*
 * Suspend invoke with no parameters and an empty body, so calling it changes nothing.
 */
package cn.calravio.chatroom.vm

internal class CollectRoomNoOp2 {
    suspend operator fun invoke() {
    }
}
