/*
 * Hands a successful auction-completion entity to the callback given at construction, which
 * receives it typed only as Any.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity

class CompleteAuctionSuccess(
    private val success: (Any) -> Unit
) {

    suspend operator fun invoke(entity: AuctionDataSettingUpdateEntity) {
        success.invoke(entity)
    }

}
