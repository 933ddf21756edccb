package cn.calravio.chatroom.vm

/** 活动游戏协议获取结束 */
suspend fun ChatViewModel.onGameAgreementEnd() {}
