/*
 * Passes only roomId to chatRes.getRoomGiftReceiver and returns its suspended result.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModel2.getRoomGiftReceiverRequest(roomId: String) =
    chatRes.getRoomGiftReceiver(roomId)
