/*
 * Makes one giftBrush call on model.chatRes with the map fixed at construction and returns its
 * ApiResponse of GiftBrusEntity.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.common.net.ApiResponse

internal class GiftBrushRequest(
    private val model: ChatViewModel, private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<GiftBrusEntity> {
        return model.chatRes.giftBrush(map)
    }
}
