/*
 * Assigns a new Any to roomVipInfoComplete, so each call sets a distinct value.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.completeRoomVipInfo() {
    roomVipInfoComplete.value = Any()
}
