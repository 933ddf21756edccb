/*
 * Records that the room VIP info request has finished.
 */
package cn.calravio.chatroom.vm

/**
 * 房间VIP信息请求完成回调
 */
private fun ChatGameViewModel.onRoomVipInfoComplete() {
    // A new Any() gives each completion a distinct value.
    roomVipInfoComplete.value = Any()
}
