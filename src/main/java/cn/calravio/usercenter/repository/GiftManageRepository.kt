/*
 * Forwards gift-effect and gift-wall requests to GiftMangerService, returning each ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.repository

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.GiftMangerService
import cn.calravio.usercenter.data.GiftEffectsDTO

class GiftManageRepository(val giftMangerService: GiftMangerService) : BaseRepository() {

    //加载所有礼物特效列表
    suspend fun getGiftEffectsList(): ApiResponse<GiftEffectsDTO> {
        return giftMangerService.getGiftEffectsList()
    }
    //礼物墙
    suspend fun giftList(map: Map<String, Any>): ApiResponse<GiftEntity> {
        // The query map is read-only here and is passed straight through. The wall comes back
        // typed as GiftEntity from the chatroom module.
        return giftMangerService.giftList(map)
    }

}
