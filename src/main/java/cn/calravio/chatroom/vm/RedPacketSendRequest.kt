/*
 * Forwards a red packet send parameter map to the repository's send call.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.repository.ChatResitory

private suspend fun redPacketSendRequest(chatRes: ChatResitory, map: Map<String, Any?>)=chatRes.redPacketSend(map)
