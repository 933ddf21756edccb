/*
 * Start step for the PK detail request that does nothing.
 */
package cn.calravio.chatroom.vm

class RoomPkDetailStart{
    operator fun invoke() = Unit
}
