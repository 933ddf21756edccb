package com.galnoto.guoguo.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import com.galnoto.guoguo.entity.HappyRankGroupData
import com.galnoto.guoguo.entity.HappyRankListData
import com.galnoto.guoguo.entity.HappyRankRequest
import com.galnoto.guoguo.entity.HappyRecommendButtonData
import com.galnoto.guoguo.entity.HappyRecommendRandomRoomData
import com.galnoto.guoguo.entity.HappyRecommendRandomRoomRequest
import com.galnoto.guoguo.entity.HappyRoomLabelData
import com.galnoto.guoguo.entity.RoomEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call is a POST whose body is serialized by Retrofit's configured converter. The paths use
 * service-and-method names rather than REST resources.
 */
interface HappyV2Service : BaseService {

    @POST("/room.RoomService/RoomRankTop")
    suspend fun roomRankTop(@Body map: HashMap<String, Any>): ApiResponse<RoomEntity>


    /**
     * The four rank calls below share HappyRankRequest. Only rankListGroupByLabel returns
     * HappyRankGroupData instead of HappyRankListData.
     */
    @POST("/room.RoomService/PageTuiJianButtonList")
    suspend fun pageTuiJianButtonList(@Body map: HashMap<String, Any>): ApiResponse<HappyRecommendButtonData>

    @POST("/room.RoomService/PageTuiJianButtonRandomRoom")
    suspend fun pageTuiJianButtonRandomRoom(@Body request: HappyRecommendRandomRoomRequest): ApiResponse<HappyRecommendRandomRoomData>

    //获取所有房间标签
    @POST("/room.RoomLabelService/GetAllLabel")
    suspend fun getAllRoomLabels(@Body map: HashMap<String, Any>): ApiResponse<HappyRoomLabelData>

    @POST("/room.RoomHeatService/RankListByLabel")
    suspend fun rankListByLabel(@Body request: HappyRankRequest): ApiResponse<HappyRankListData>

    @POST("/room.RoomHeatService/RankListOnlyRecommend")
    suspend fun rankListOnlyRecommend(@Body request: HappyRankRequest): ApiResponse<HappyRankListData>

    @POST("/room.RoomHeatService/RankListWithoutNormalRecommend")
    suspend fun rankListWithoutNormalRecommend(@Body request: HappyRankRequest): ApiResponse<HappyRankListData>

    @POST("/room.RoomHeatService/RankListGroupByLabel")
    suspend fun rankListGroupByLabel(@Body request: HappyRankRequest): ApiResponse<HappyRankGroupData>
}
