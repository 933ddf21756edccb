package com.galnoto.guoguo.api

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
 * getAccountInfo keeps the raw JSONObject instead of a typed entity.
 */
interface YuLeService : BaseService {
    //获取财富榜单
    @GET("/rank/wealth")
    suspend fun getRankWealth(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<RankWealthData>

    //获取魅力榜单
    @GET("/rank/charm")
    suspend fun getRankCharm(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<RankCharmData>


    //获取活动礼物头条
    @GET("/activity/gift/turn/grand/prize")
    suspend fun getActivityGift(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<ListData<Headlines>>

    //获取房间tab
    @GET("/room/tab")
    suspend fun getRoomTab(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<ListData<RoomTab>>

    //获取用户账号信息
    @GET("/user/getAccountInfo")
    suspend fun getAccountInfo(): ApiResponse<JSONObject>

    //获取房间列表
    @GET("/room/list")
    suspend fun getRoomList(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<RoomData>


    //搜索房间
    @GET("/room/search")
    suspend fun roomSearch(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<List<RoomEntity>>

    @GET("/room/rank/index")
    suspend fun getRankIndex(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<RankIndex>

    // 进入房间
    @POST("/room/enter")
    suspend fun enterRoom(@Body map: Map<String, Any>): ApiResponse<InRoomInfo>

    //获取语音rtc token
    @GET("/room/rtc/token")
    suspend fun roomRtcToken(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<RoomToken>


    //进入个人房间
    @POST("/room/enter/personal")
    suspend fun getRoomEnterPersonal(
        @Body map: Map<String, Any>
    ): ApiResponse<JSONObject>
}
