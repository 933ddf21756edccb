/*
 * Forwards gift operations to GiftSendService. These are loading the gift list, two map-based
 * actions that both return GiftSendRespEntity, and a paged get-or-transfer list keyed by day,
 * account and scene.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.GiftSendService
import cn.calravio.usercenter.data.GiftGetOrTransferListEntity
import cn.calravio.usercenter.data.GiftSendListEntity
import cn.calravio.usercenter.data.GiftSendRespEntity

class GiftSendRepository(val service: GiftSendService) : BaseRepository() {
    suspend fun getGiftList(): ApiResponse<GiftSendListEntity> {
        return service.getGiftList()
    }

    /**
     * The params map is forwarded as is.
     */
    suspend fun giftAction(params: HashMap<String, Any>): ApiResponse<GiftSendRespEntity> {
        return service.giftAction(params)
    }

    /**
     * pageToken is non-null here, so callers must pass a value even when asking for the first
     * page.
     */
    suspend fun giftGetOrTransferList(
        day: String,
        account: String,
        scene: String,
        pageToken: String
    ): ApiResponse<GiftGetOrTransferListEntity> {
        return service.giftGetOrTransferList(day, account, scene, pageToken)
    }

    /**
     * Takes the same map and response types as giftAction but calls a separate service method.
     */
    suspend fun giveGift(params: HashMap<String, Any>): ApiResponse<GiftSendRespEntity> {
        return service.giveGift(params)
    }

}
