/*
 * Completion step for the room relation status request; calling it does nothing.
 */
package cn.calravio.chatroom.vm

/**
 * 获取房间关联状态,(完成)
 */
internal class RoomRelateStatusDone {
    operator fun invoke() {

    }
}
