/*
 * Retrofit service declaring the input panel's endpoints as suspend functions that return
 * ApiResponse wrappers. @JvmSuppressWildcards keeps Map<String, Any?> parameters free of wildcard
 * types in the JVM signature, which Retrofit rejects in parameter types.
 */
package com.bralazo.chat.input.viewmodel

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.gift.data.GiftBrusEntity
import cn.calravio.gift.data.GiftDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface InputService : BaseService {

    // 获取钻石余额
    @GET("/asset/info")
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean>

    // 获取礼物列表
    @GET("/gift/list")
    suspend fun getGiftList(@Query("scene") scene: String?): ApiResponse<GiftDTO>

    // 送礼
    @POST("/gift/brush")
    suspend fun giftBrush(@Body map: Map<String, Any?>): ApiResponse<GiftBrusEntity>

    /**
     * The map is sent as the request body, and the response type Any gives callers no typed
     * payload.
     */
    @POST("/gameBuddy/setDisWantChat")
    suspend fun setDisturb(@Body map: Map<String, Any?>): ApiResponse<Any>
}
