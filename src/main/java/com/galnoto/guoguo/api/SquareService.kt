package com.galnoto.guoguo.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.HomeSquareDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * likeTweet and unlikeTweet post to the same path, so only the body map tells the two actions
 * apart. getTweetList requires a non-null createAt.
 */
interface SquareService : BaseService {
    //创建帖子
    @POST("/twitter/postTweet")
    suspend fun postTweet(
        @Body map: HashMap<String, Any?>
    ): ApiResponse<Any>

    @POST("/twitter/delTweet")
    suspend fun delTweet(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    @GET("/twitter/getTweetList")
    suspend fun getTweetList(@Query("createAt") createAt: String): ApiResponse<HomeSquareDTO>

    //点赞帖子
    @POST("/twitter/likeTweet")
    suspend fun likeTweet(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    //取消点赞帖子，与点赞共用接口
    @POST("/twitter/likeTweet")
    suspend fun unlikeTweet(@Body map: HashMap<String, Any?>): ApiResponse<Any>

}
