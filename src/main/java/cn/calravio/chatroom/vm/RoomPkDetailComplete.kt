/*
 * Completion step for the PK detail request that does nothing.
 */
package cn.calravio.chatroom.vm

class RoomPkDetailComplete{
    operator fun invoke() = Unit
}
