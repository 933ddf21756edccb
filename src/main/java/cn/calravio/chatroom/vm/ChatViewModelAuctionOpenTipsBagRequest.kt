/*
 * Packages an open-tips-bag request as a suspend function object: the map is held at construction,
 * and openTipsBag runs only when invoked.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.net.ApiResponse

class OpenTipsBagRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) : suspend () -> ApiResponse<TipsBagEntity> {
    override suspend fun invoke(): ApiResponse<TipsBagEntity> {
        return auction.chatRes.openTipsBag(map)
    }
}
