/*
 * Wraps the gift-list request as a suspend function object that passes the stored map unchanged to
 * the view model's chatRes.giftList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

internal class GiftListCall(private val vm: ChatViewModel2, private val map: Map<String, Any>) : suspend () -> ApiResponse<GiftEntity> {
    override suspend fun invoke(): ApiResponse<GiftEntity> {
        return vm.chatRes.giftList(map)
    }
}
