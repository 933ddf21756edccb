/*
 * Declares the chat room, ranking, headline and account endpoints as Retrofit suspend functions,
 * so each call must run inside a coroutine and returns its payload wrapped in ApiResponse. Most
 * GET calls take their parameters through a QueryMap, while the two POST calls send the same kind
 * of map as the request body instead.
 */
package cn.calravio.chatroom.api

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.entity.ListData

import com.alibaba.fastjson.JSONObject
import com.galnoto.guoguo.entity.Headlines
import com.galnoto.guoguo.entity.RankCharmData
import com.galnoto.guoguo.entity.RankIndex
import com.galnoto.guoguo.entity.RankWealthData
import com.galnoto.guoguo.entity.RoomData
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.entity.RoomTab

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Extends BaseService, which is why getRoomRelateStatus is marked override and must keep the
 * signature that the base declares.
 */
interface YuLeService : BaseService {

    @GET("/room/rtc/token")
    suspend fun roomRtcToken(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<RoomToken>

    //查找房间
    @GET("/room/search")
    suspend fun roomSearch(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<List<RoomEntity>>

    //获取房间广场数据
    @GET("/room/list")
    suspend fun getRoomList(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<RoomData>

    // 进房间
    @POST("/room/enter")
    suspend fun enterRoom(
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<InRoomInfo>

    @GET("/room/rank/index")
    suspend fun getRankIndex(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<RankIndex>

    @GET("/room/tab")
    suspend fun getRoomTab(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<ListData<RoomTab>>

    // 用于获取头条
    @GET("/activity/gift/turn/grand/prize")
    suspend fun getActivityGift(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<ListData<Headlines>>

    /**
     * Takes no parameters, and the result is left as an untyped JSONObject for the caller to read.
     */
    @GET("/room/relate/status")
    override suspend fun getRoomRelateStatus(): ApiResponse<JSONObject>

    @GET("/user/getAccountInfo")
    suspend fun getAccountInfo(): ApiResponse<JSONObject>

    @POST("/room/enter/personal")
    suspend fun getRoomEnterPersonal(
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<JSONObject>

    @GET("/rank/wealth")
    suspend fun getRankWealth(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<RankWealthData>

    @GET("/rank/charm")
    suspend fun getRankCharm(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<RankCharmData>

}
