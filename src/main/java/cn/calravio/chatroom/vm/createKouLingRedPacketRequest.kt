package cn.calravio.chatroom.vm

/**
 * 创建口令红包
 */
suspend fun ChatViewModel.createKouLingRedPacketRequest(params: Map<String, Any?>) =
    chatRes.createKouLingRedPacket(params)
