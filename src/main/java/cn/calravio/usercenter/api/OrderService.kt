/*
 * Declares the order API as Retrofit suspend functions for both sides of an order. The consumer
 * pays, applies for a refund, confirms completion, appeals and reviews. The buddy accepts or
 * rejects the order, answers refund requests and confirms completion. Every write posts a
 * HashMap<String, Any?> body whose keys callers supply and returns an untyped ApiResponse<Any>.
 * Reads fetch order lists per side and status, a single order, and skill reviews.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.OrderRecordDTO
import cn.calravio.usercenter.data.SkillAppraiseDTO

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Go by the paths rather than the method names. agreeRefundByBuddy posts to
 * /order/applyRefundByConsumer, and the two master-prefixed methods post to the agreeRefundByBuddy
 * and rejectRefundByBuddy paths. findBuddyPay posts to a service-style path instead of /order/pay.
 * Nullable queries such as updateTime, orderId, skillId and type are dropped from the URL when
 * null, while status in the two list calls is always sent.
 */
interface OrderService: BaseService {
    /**
     * 用户去支付
     */
    @POST("/order/pay")
    suspend fun orderPay(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 接受订单
     */
    @POST("/order/acceptOrder")
    suspend fun acceptOrder(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 找陪玩支付
     */
    @POST("/findBuddy.FindBuddyService/Pay")
    suspend fun findBuddyPay(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 拒绝订单
     */
    @POST("/order/rejectOrder")
    suspend fun rejectOrder(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 陪玩同意退款
     */
    @POST("/order/agreeRefundByBuddy")
    suspend fun masterAgreeRefundByBuddy(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 陪玩拒绝退款
     */
    @POST("/order/rejectRefundByBuddy")
    suspend fun masterRejectRefundByBuddy(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 用户申请退款
     */
    @POST("/order/applyRefundByConsumer")
    suspend fun agreeRefundByBuddy(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 陪玩确认订单完成
     */
    @POST("/order/confirmOrderCompleteByBuddy")
    suspend fun confirmOrderCompleteByBuddy(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 用户确认订单完成
     */
    @POST("/order/confirmOrderCompleteByConsumer")
    suspend fun confirmOrderCompleteByConsumer(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 用户获取订单列表
     */
    @GET("/order/getConsumerOrderList")
    suspend fun getConsumerOrderList(
        @Query("status") status: String,
        @Query("updateTime") updateTime: String?
    ): ApiResponse<OrderRecordDTO>

    /**
     * 陪玩获取订单列表
     */
    @GET("/order/getBuddyOrderList")
    suspend fun getBuddyOrderList(
        @Query("status") status: String,
        @Query("updateTime") updateTime: String?
    ): ApiResponse<OrderRecordDTO>

    /**
     * 获取订单详情
     */
    @GET("/order/getOrder")
    suspend fun getOrderInfo(
        @Query("orderId") orderId: String?
    ): ApiResponse<OrderInfoDTO>

    /**
     * 获取技能评价列表
     */
    @GET("/order/review/getSkillReviews")
    suspend fun getSkillReviews(
        @Query("skillId") skillId: String?,
        @Query("type") type: String?,
        @Query("updateTime") updateTime: String?
    ): ApiResponse<SkillAppraiseDTO>

    /**
     * 用户申诉
     */
    @POST("/order/appeal")
    suspend fun userAppeal(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 用户评价
     */
    @POST("/order/review/new")
    suspend fun userAppraise(@Body map: HashMap<String, Any?>): ApiResponse<Any>

}
