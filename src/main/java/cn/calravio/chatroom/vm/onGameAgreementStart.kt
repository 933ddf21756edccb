package cn.calravio.chatroom.vm

/** 活动游戏协议获取开始 */
suspend fun ChatViewModel.onGameAgreementStart() {}
