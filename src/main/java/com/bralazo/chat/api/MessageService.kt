/*
 * Retrofit interface for notice counts, the asset balance, gift listing and sending, order
 * invitation, payment, completion and review, and keep-alive ping lookup. Each method is a suspend
 * call, so it must run inside a coroutine, and every result arrives wrapped in ApiResponse. Most
 * request bodies are loose maps whose keys are set entirely by the callers.
 */
package com.bralazo.chat.api

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.gift.data.GiftBrusEntity
import cn.calravio.gift.data.GiftDTO
import com.bralazo.chat.data.GetLastTimePingRequest
import com.bralazo.chat.data.GetOrderMultiRequest
import com.bralazo.chat.data.OfficialAnnouncementBean
import com.bralazo.chat.data.OrderInvitationInviteResult
import com.bralazo.chat.data.OrderMultiResult
import com.bralazo.chat.data.ReviewOrderRequest
import com.bralazo.chat.data.SystemMessageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard generics into the Java signatures, so Retrofit reads the Map
 * body types exactly as they are declared.
 */
@JvmSuppressWildcards
interface MessageService: BaseService {

    //统计是否有未读系统公告
    @GET("/notice/countUnReadAnnouncement")
    suspend fun countAnnouncement():ApiResponse<OfficialAnnouncementBean>

    @GET("/notice/countUnReadNotice")
    suspend fun countUnReadNotice():ApiResponse<SystemMessageBean>

    @GET("/asset/info")
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean>

    /**
     * 礼物列表
     */
    @GET("/gift/list")
    suspend fun getGiftList(@Query("scene") scene: String?): ApiResponse<GiftDTO>


    /**
     * This is the only map body here whose values may be null.
     */
    @POST("/gift/brush")
    suspend fun giftBrush(@Body data: Map<String, Any?>): ApiResponse<GiftBrusEntity>

    @POST("/order/invite")
    suspend fun sendOrderInvitation(@Body data: Map<String, Any>): ApiResponse<OrderInvitationInviteResult>

    @POST("/gameBuddy/setDisWantChat")
    suspend fun setDisturb(@Body data: Map<String, Any>): ApiResponse<Any>

    @POST("/order/pay")
    suspend fun payOrderInvitation(@Body data: Map<String, Any>): ApiResponse<Any>

    @POST("/orderService.OrderService/GetOrderMulti")
    suspend fun getOrderMulti(@Body request: GetOrderMultiRequest): ApiResponse<OrderMultiResult>

    /**
     * The response maps string keys to Long values.
     */
    @POST("/keep/alive/getLastTimePing")
    suspend fun getLastTimePing(@Body data: GetLastTimePingRequest): ApiResponse<Map<String, Long>>

    /**
     * Buddy-side and consumer-side completion are separate endpoints, and both take maps with
     * string values only.
     */
    @POST("/order/confirmOrderCompleteByBuddy")
    suspend fun completeOrderByBuddy(@Body data: Map<String, String>): ApiResponse<Any>

    @POST("/order/confirmOrderCompleteByConsumer")
    suspend fun completeOrderByConsumer(@Body data: Map<String, String>): ApiResponse<Any>
    /**
     * 开启订单评价
     */
    @POST("/order/review/new")
    suspend fun reviewOrder(@Body data: ReviewOrderRequest): ApiResponse<Any>
}
