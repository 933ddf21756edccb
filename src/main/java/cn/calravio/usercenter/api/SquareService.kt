/*
 * Declares Retrofit endpoints for the tweet feed: listing all tweets or one user's tweets, and
 * deleting, liking and posting them.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.HomeSquareDTO

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 动态/朋友圈相关
 * */
interface SquareService:BaseService {

    @GET("/twitter/getTweetList")
    suspend fun getTweetList(@Query("createAt")createAt:String): ApiResponse<HomeSquareDTO>

    /**
     * A null uid drops the parameter from the URL, since Retrofit omits null query values.
     */
    @GET("/twitter/getMyTweetList")
    suspend fun getMyTweetList(@Query("createAt")createAt:String, @Query("uid")uid:String?): ApiResponse<HomeSquareDTO>

    @POST("/twitter/delTweet")
    suspend fun delTweet(@Body params:HashMap<String, Any>):ApiResponse<Any>

    @POST("/twitter/likeTweet")
    suspend fun likeTweet(@Body params:HashMap<String, Any>):ApiResponse<Any>

    /**
     * Unlike delete and like, the body map here accepts null values.
     */
    @POST("/twitter/postTweet")
    suspend fun postTweet(@Body params:HashMap<String, Any?>):ApiResponse<Any>


}
