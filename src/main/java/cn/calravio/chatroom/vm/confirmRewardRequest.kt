package cn.calravio.chatroom.vm

/**
 * 确认奖励
 */
suspend fun ChatViewModel.confirmRewardRequest(roomId: String) =
    chatRes.confirmReward(hashMapOf("roomId" to roomId))
