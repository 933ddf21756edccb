package com.galnoto.guoguo.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import com.galnoto.guoguo.entity.ActivityDTO
import com.galnoto.guoguo.entity.GameRoomEntity
import com.galnoto.guoguo.entity.ListenHistoryEntity
import com.galnoto.guoguo.entity.LiteGameEntity
import com.galnoto.guoguo.entity.LiteGameListEntity
import com.galnoto.guoguo.entity.RandomDispatchRoomBean
import com.galnoto.guoguo.entity.RandomRoomEntity
import com.galnoto.guoguo.entity.RecommendUserEntity
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The two getLiteGameList overloads hit different endpoints and return different types. Which one
 * runs is decided only by the argument count.
 */
interface FriendService : BaseService {
    /**
     * In Retrofit, a path with a leading slash resolves from the host root and drops any base URL
     * path. Paths without a slash resolve against the base URL.
     */
    @GET("/room/home/friend/list")
    suspend fun getRecommendFriendV1(@Query("categoryId") categoryId: String?): ApiResponse<RecommendUserEntity>

    @GET("room/home/litegame/list")
    suspend fun getLiteGameList(
        @Query("gameId") gameld: String?,
        @Query("updateTime") updateTime: String?
    ): ApiResponse<LiteGameListEntity>

    @GET("liteGame/v1/home/random")
    suspend fun getLiteGameRandom(
        @Query("gameId") gameld: String?
    ): ApiResponse<GameRoomEntity>

    @GET("liteGame/v1/home/list")
    suspend fun getLiteGameList(): ApiResponse<LiteGameEntity>

    @POST("/room/v1/dispatch/randomDispatchRoomList")
    suspend fun getRandomDispatchRoomList(): ApiResponse<List<RandomDispatchRoomBean>>

    @GET("room/index/v1")
    suspend fun getRandRoomList(): ApiResponse<RandomRoomEntity>

    @GET("/activity/banner")
    suspend fun getHomeActivityBanner(@Query("scene") scene: String?): ApiResponse<ActivityDTO>

    @GET("/room/listen/history")
    suspend fun getListenHistory(): ApiResponse<ListenHistoryEntity>
}
