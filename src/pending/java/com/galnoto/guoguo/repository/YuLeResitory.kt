package com.galnoto.guoguo.repository

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.entity.HeadlinesList
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import com.galnoto.guoguo.api.YuLeService
import com.galnoto.guoguo.entity.Headlines
import com.galnoto.guoguo.entity.RankCharmData
import com.galnoto.guoguo.entity.RankIndex
import com.galnoto.guoguo.entity.RankWealthData
import com.galnoto.guoguo.entity.RoomData
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.entity.RoomTab

/**
 * Every map-based method forwards the caller's map untouched. Required keys are the caller's
 * responsibility, since nothing is added or checked here.
 */
class YuLeResitory(val yuLeService: YuLeService) : BaseRepository() {

    //查询推荐房间列表
    suspend fun getRoomRandom(map: Map<String, Any>): ApiResponse<Map<String, Any>> {
        // The result is an untyped Map, so callers read fields by key and cast them.
        return yuLeService.getRoomRandom(map)
    }

    suspend fun getRoomList(map: Map<String, Any>): ApiResponse<RoomData> {
        return yuLeService.getRoomList(map)
    }

    //查询活动礼物
    suspend fun getActivityGift(map: Map<String, Any>): ApiResponse<ListData<Headlines>> {
        return yuLeService.getActivityGift(map)
    }

    //房间搜索
    suspend fun roomSearch(
        map: Map<String, Any>
    ): ApiResponse<List<RoomEntity>> {
        return yuLeService.roomSearch(map)
    }

    suspend fun getRoomTab(
        map: Map<String, Any>
    ): ApiResponse<ListData<RoomTab>> {
        return yuLeService.getRoomTab(map)
    }

    //进入房间时前台上报
    suspend fun getRoomEnterPersonal(map: Map<String, Any>): ApiResponse<JSONObject> {
        // A fastjson JSONObject is returned rather than an entity. Callers read fields by name.
        return yuLeService.getRoomEnterPersonal(map)
    }

    //获取中心账户信息信息
    suspend fun getAccountInfo(): ApiResponse<JSONObject> {
        // This is separate from MineRepository.getAccountInfo. It calls YuLeService and yields a
        // raw JSONObject instead of AccountAndSecurityDTO.
        return yuLeService.getAccountInfo()
    }


    //获取房间RTC令牌
    suspend fun roomRtcToken(map: Map<String, Any>): ApiResponse<RoomToken> {
        return yuLeService.roomRtcToken(map)
    }

    suspend fun enterRoom(map: Map<String, Any>): ApiResponse<InRoomInfo> {
        return yuLeService.enterRoom(map)
    }

    suspend fun getRankIndex(map: Map<String, Any>): ApiResponse<RankIndex> {
        return yuLeService.getRankIndex(map)
    }

    /**
     * Unlike the other methods, this takes a single pageToken string instead of a parameter map.
     */
    suspend fun getHeadlineData(pageToken: String): ApiResponse<HeadlinesList> {
        return yuLeService.getHeadlineData(pageToken)
    }

    suspend fun getRankCharm(
        map: Map<String, Any>,
    ): ApiResponse<RankCharmData> {
        return yuLeService.getRankCharm(map)
    }

    suspend fun getRankWealth(
        map: Map<String, Any>,
    ): ApiResponse<RankWealthData> {
        return yuLeService.getRankWealth(map)
    }
}
