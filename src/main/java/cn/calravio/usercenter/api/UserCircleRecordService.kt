/*
 * Declares Retrofit endpoints for a user's social records: follow and fan lists, favourited rooms
 * and visitors, each fetched with an updateTime query value.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.RoomCollectDTO
import cn.calravio.usercenter.data.UserFansOrFollowDTO
import cn.calravio.usercenter.data.VisitorDTOBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserCircleRecordService:BaseService {

    //获取关注列表
    @GET("/relationship/getFollowList")
    suspend fun getFollowList(@Query("updateTime") updateTime:String): ApiResponse<UserFansOrFollowDTO>

    //获取粉丝列表
    @GET("/relationship/getFansList")
    suspend fun getFansList(@Query("updateTime") updateTime:String): ApiResponse<UserFansOrFollowDTO>

    //添加/取消收藏
    @POST("/room/collect/cancel")
    suspend fun cancelRoomCollect(@Body params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * updateTime is nullable here, and a null value is left out of the query string rather than
     * sent as text.
     */
    @GET("/room/collect/list")
    suspend fun getRoomCollectList(@Query("updateTime") updateTime:String?): ApiResponse<RoomCollectDTO>

    /**
     * Handles a nullable updateTime the same way as the room list, while the follow and fan lists
     * above require a non-null value.
     */
    @GET("/visit/getVisitorList")
    suspend fun getVisitorList(@Query("updateTime") updateTime:String?): ApiResponse<VisitorDTOBean>


}
