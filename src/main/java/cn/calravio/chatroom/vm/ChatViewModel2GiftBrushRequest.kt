package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.common.net.ApiResponse

/**
 * 礼物上刷消息请求
 * @property model ChatViewModel2 ViewModel实例
 * @property map Map<String, Any?> 请求参数
 */
internal class ChatViewModel2GiftBrushRequest(
    private val model: ChatViewModel2,
    private val map: Map<String, Any?>
) {
    /**
     * Passes the map unchanged to chatRes.giftBrush and returns the response without unwrapping
     * it.
     */
    suspend operator fun invoke(): ApiResponse<GiftBrusEntity> = model.chatRes.giftBrush(map)
}
