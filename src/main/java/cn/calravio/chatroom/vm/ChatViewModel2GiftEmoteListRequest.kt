package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData

/**
 * 获取礼物表情列表请求
 * @property model ChatViewModel2 ViewModel实例
 * @property map Map<String, Any?> 请求参数
 */
internal class GiftEmoteListRequest(
    private val model: ChatViewModel2,
    private val map: Map<String, Any?>
) {
    /**
     * Returns the raw list response; GiftEmoteListSuccess turns a null list into an empty one.
     */
    suspend operator fun invoke(): ApiResponse<ListData<GiftEmoteBean>> = model.chatRes.giftEmoteList(map)
}
