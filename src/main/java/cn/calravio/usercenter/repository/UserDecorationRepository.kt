/*
 * Forwards backpack-gift, gift-switch and decoration queries and decoration changes to
 * UserDecorationService, returning each ApiResponse unchanged and holding no state of its own.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.UserDecorationService
import cn.calravio.usercenter.data.BackPackGiftDTO
import cn.calravio.usercenter.data.DecorationInfoDTO
import cn.calravio.usercenter.data.GiftSwitchEntity
import cn.calravio.usercenter.data.MyWeaDecorateBean

class UserDecorationRepository(val userDecorationService: UserDecorationService) :
    BaseRepository() {
    suspend fun getBackpackGift(): ApiResponse<BackPackGiftDTO> {
        return userDecorationService.getBackpackGift()

    }

    suspend fun fetchGiftSwitch(): ApiResponse<GiftSwitchEntity> {
        return userDecorationService.fetchGiftSwitch()

    }

    suspend fun getDecora(category: String): ApiResponse<DecorationInfoDTO> {
        return userDecorationService.getDecorate(category)

    }


    /**
     * category is nullable here, while getDecora requires one.
     */
    suspend fun getMyWeaDecorate(category: String?): ApiResponse<MyWeaDecorateBean> {
        return userDecorationService.getMyWeaDecorate(category)

    }

    /**
     * The caller builds the whole request body, and the map is handed over as is, with no keys
     * added or checked.
     */
    suspend fun decorateOperation(map: HashMap<String, Any>): ApiResponse<Any> {
        return userDecorationService.decorateOperation(map)
    }



}
