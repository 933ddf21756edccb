package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

// Fetches the gift backpack through the view model's repository.
internal class GiftBackpackRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) : suspend () -> ApiResponse<GiftEntity> {
    /**
     * Each invoke makes a fresh repository call with the same map; nothing is cached here.
     */
    override suspend fun invoke(): ApiResponse<GiftEntity> {
        return viewModel.chatRes.giftBackpack(map)
    }
}
