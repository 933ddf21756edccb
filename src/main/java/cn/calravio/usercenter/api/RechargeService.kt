/*
 * Declares the wallet API as Retrofit suspend functions. It covers product lists and unified
 * payment orders, SMS codes, bank card binding, listing and deletion, diamond balance and
 * exchange, withdrawal signing status and application, and the underage limit check. Paths span
 * /payment, /sms, /asset and /backstage. @JvmSuppressWildcards on the interface makes Kotlin emit
 * generic types such as Map<String, Any> without Java wildcards, which Retrofit rejects in
 * parameter types. bindCardDel, with its read-only Map body and Map reply, relies on it; the
 * HashMap bodies elsewhere are invariant and get no wildcard anyway.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.entity.ListData
import cn.calravio.usercenter.data.BankBean
import cn.calravio.usercenter.data.RechareResultInfo
import cn.calravio.usercenter.data.RechargeDTO
import cn.calravio.usercenter.data.UnderageTagEntity
import cn.calravio.usercenter.data.WithdrawStatusInfo

import com.alibaba.fastjson.JSONObject

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * assetWithdrawInlet returns a raw fastjson JSONObject, so its fields are read by key without type
 * checks. applyWithdraw (/asset) and applyWithdrawAction (/backstage) share one description but
 * hit different paths.
 */
@JvmSuppressWildcards
interface RechargeService: BaseService {


    /**
     * 获取商品列表
     */
    @GET("/payment/products")
    suspend fun geGoods(@Query("uid") uid: String): ApiResponse<RechargeDTO>

    /**
     * Sends a verification code to the given phone for the given scene and parses the reply as
     * UserInfo. Both query values are non-null Strings, so both always appear in the URL.
     */
    @GET("/sms/sendVerificationCode")
    suspend fun sendVerificationCode(
        @Query("phone") phone: String,
        @Query("scene") scene: String
    ): ApiResponse<UserInfo>


    /**
     * 绑定银行卡
     */
    @POST("/asset/bind/card")
    suspend fun bindBank(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 商品支付
     */
    @POST("/payment/unified/order")
    suspend fun payOrder(@Body map: HashMap<String, Any?>):
            ApiResponse<RechareResultInfo>

    /**
     * 银行卡列表
     */
    @GET("/asset/bind/card/list")
    suspend fun bindCardList(): ApiResponse<ListData<BankBean>>


    /**
     * 钻石余额
     */
    @GET("/asset/info")
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean>


    /**
     * 钻石兑换
     */
    @POST("/asset/exchange")
    suspend fun exchangeDiamonds(@Body map: HashMap<String, Any>):
            ApiResponse<DiamondBalanceBean>


    /**
     * 删除银行卡
     */
    @POST("/asset/bind/card/del")
    suspend fun bindCardDel(@Body map: Map<String, Any>):
            ApiResponse<Map<String, Any>>


    /**
     * 提现签约状态
     */
    @GET("/asset/contract/status")
    suspend fun getWithdrawStatusInfo(): ApiResponse<WithdrawStatusInfo>


    /**
     * 提现入口
     */

    @GET("/asset/withdraw/inlet")
    suspend fun assetWithdrawInlet(): ApiResponse<JSONObject>


    /**
     * 申请提现
     */

    @POST("/asset/withdraw/apply")
    suspend fun applyWithdraw(@Body map: HashMap<String, Any>): ApiResponse<Any>


    /**
     * 申请提现
     */

    @POST("/backstage/withdraw/apply")
    suspend fun applyWithdrawAction(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 未成年人限制判断
     */
    @GET("/backstage/minority/limit/judge")
    suspend fun checkUnderageTag(@Query("uid") uid: String): ApiResponse<UnderageTagEntity>

}
