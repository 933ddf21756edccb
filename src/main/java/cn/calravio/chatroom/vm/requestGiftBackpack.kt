/*
 * Fetches the gift backpack by forwarding params to chatRes.giftBackpack and returning its
 * ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.requestGiftBackpack(params: MutableMap<String, Any>): ApiResponse<GiftEntity> {
    return chatRes.giftBackpack(params)
}
