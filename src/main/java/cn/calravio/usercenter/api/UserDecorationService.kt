/*
 * Declares Retrofit endpoints for backpack gifts, the decorations the user wears and the gift
 * switch setting, plus a POST that changes what is worn.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.BackPackGiftDTO
import cn.calravio.usercenter.data.DecorationInfoDTO
import cn.calravio.usercenter.data.GiftSwitchEntity
import cn.calravio.usercenter.data.MyWeaDecorateBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserDecorationService : BaseService {
    /**
     * 获取背包礼物和称号等
     * */
    @GET("/gift/backpack")
    suspend fun getBackpackGift(): ApiResponse<BackPackGiftDTO>

    /**
     * 获取自己配戴的称号等
     * */
    @GET("/decorate/wear")
    suspend fun getMyWeaDecorate(@Query("category")category: String?=null): ApiResponse<MyWeaDecorateBean>

    //佩戴装饰物
    @POST("/decorate/op")
    suspend fun decorateOperation(@Body params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * category is required here, whereas getMyWeaDecorate defaults it to null so the query
     * parameter can be left out.
     */
    @GET("/decorate/get")
    suspend fun getDecorate(@Query("category")category: String): ApiResponse<DecorationInfoDTO>

    /**
     * Takes no arguments, and the switch state comes back as a GiftSwitchEntity.
     */
    @GET("/gift/switch")
    suspend fun fetchGiftSwitch():ApiResponse<GiftSwitchEntity>
}
