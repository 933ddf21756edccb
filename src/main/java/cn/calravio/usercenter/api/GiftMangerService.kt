/*
 * Retrofit calls for gift animations and the gift list; the list filters come from a
 * caller-supplied query map.
 */
package cn.calravio.usercenter.api

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GiftEffectsDTO
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> free of wildcard types when Retrofit reads the parameter type.
 */
@JvmSuppressWildcards
interface GiftMangerService {

    @GET("/gift/animations")
    suspend fun getGiftEffectsList(): ApiResponse<GiftEffectsDTO>

    @GET("/gift/list")
    suspend fun giftList(@QueryMap map: Map<String, Any>): ApiResponse<GiftEntity>

}
