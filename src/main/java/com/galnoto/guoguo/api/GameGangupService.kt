package com.galnoto.guoguo.api

import cn.calravio.common.core.data.FriendCateGoryEntity
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.AttentionMasterRecommendDTO
import cn.calravio.usercenter.data.GameMasterRecommendDTO
import cn.calravio.usercenter.data.MasterRecommendDTO
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO
import com.galnoto.guoguo.entity.ActivityDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameGangupService : BaseService {

    /**
     * Any of type, ping or sex may be null, and that filter is then simply not sent.
     */
    @GET("/gameBuddy/getRecommendedList")
    suspend fun getRecommendedList(
        @Query("type") type: String?, @Query("ping") ping: String?, @Query("sex") sex: String?
    ): ApiResponse<MasterRecommendDTO>


    //获取房间游戏头部tab
    @GET("/room/home/friend/tab")
    suspend fun getFriendTab(): ApiResponse<FriendCateGoryEntity>

    @GET("/gameBuddy/getFollowList")
    suspend fun getFollowList(): ApiResponse<AttentionMasterRecommendDTO>

    @POST("/gameBuddy.DashenService/RecommendList")
    suspend fun getGameRecommendedList(@Body map: Map<String, Any?>): ApiResponse<GameMasterRecommendDTO>

    @GET("/gameBuddy/searchBuddy")
    suspend fun searchBuddy(@Query("key") key: String?): ApiResponse<SearchchMasterRecommendDTO>

    @GET("/activity/banner")
    suspend fun getHomeActivityBanner(@Query("scene") scene: String?): ApiResponse<ActivityDTO>

    @GET("/gameBuddy/getAllSkillTypeInfo")
    suspend fun getAllSkillTypeInfo(@Query("hide") hide: String): ApiResponse<GameCategoryDTO>
}
