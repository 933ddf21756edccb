/*
 * Calling invoke has no effect, because its body is empty.
 */
package cn.calravio.chatroom.vm

internal class RoomRtcTokenStart {
    suspend operator fun invoke() {
    }
}
