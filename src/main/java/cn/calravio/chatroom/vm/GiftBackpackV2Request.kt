/*
 * Makes one giftBackpack call on model.chatRes with the map fixed at construction and returns its
 * ApiResponse of GiftEntity.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

internal class GiftBackpackV2Request(
    private val model: ChatViewModel, private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<GiftEntity> {
        return model.chatRes.giftBackpack(map)
    }
}
