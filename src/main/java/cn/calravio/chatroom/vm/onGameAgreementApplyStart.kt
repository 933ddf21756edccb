package cn.calravio.chatroom.vm

/** 活动游戏协议申请开始 */
suspend fun ChatViewModel.onGameAgreementApplyStart() {}
