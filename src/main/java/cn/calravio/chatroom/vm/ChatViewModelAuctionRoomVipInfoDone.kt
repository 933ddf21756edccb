package cn.calravio.chatroom.vm

/**
 *房间背景VIP等级要求
 */
internal suspend fun ChatViewModelAuction.roomVipInfoDone() {

}
