/*
 * Retrofit calls that fetch the gift animation list and the decoration animation list; both parse
 * into GiftEffectsDTO.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.GiftEffectsDTO
import retrofit2.http.GET

interface FileService : BaseService {

    /**
     * 获取礼物动画效果
     */
    @GET("/gift/animations")
    suspend fun getGiftEffectsList(): ApiResponse<GiftEffectsDTO>

    /**
     * 获取装扮效果
     */
    @GET("/decorate/animations")
    suspend fun getDecorationEffects(): ApiResponse<GiftEffectsDTO>

}
