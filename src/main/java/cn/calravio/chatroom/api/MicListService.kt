/*
 * Declares Retrofit suspend calls for a room's mic queue. Two order-list reads are keyed by roomId
 * and a startAt value. Several POST calls join the queue, leave it, remove a member from it or
 * hold the mic. One more read fetches a single named queue of a room. The POST bodies are
 * free-form HashMap payloads whose keys callers choose, and every call returns an ApiResponse.
 */
package cn.calravio.chatroom.api

import cn.calravio.chatroom.entity.AnchorAndGuestRecord
import cn.calravio.chatroom.entity.AnchorAndGuestRecordDTO
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MicListService : BaseService{

    @GET("/room/v1/getOrderList")
    suspend fun getOrderList(@Query("roomId") roomId: String?, @Query("startAt") startAt: String): ApiResponse<AnchorAndGuestRecord>

    /**
     * Same query parameters as getOrderList, but on a separate path and decoded into the DTO type.
     */
    @GET("/room/v1/getOrderList/v1")
    suspend fun getOrderList2(@Query("roomId") roomId: String?, @Query("startAt") startAt: String): ApiResponse<AnchorAndGuestRecordDTO>

    /**
     * 连麦申请
     */
    @POST("/room/v1/enterMikeQueue")
    suspend fun enterMikeQueue(@Body obj: HashMap<String, Any>):ApiResponse<Any>

    @POST("/room/v1/removeMikeQueueMember")
    suspend fun removeMikeQueueMember(@Body obj: HashMap<String, Any>):ApiResponse<Any>

    /**
     * Despite the cancel name, this posts to the leaveMikeQueue path.
     */
    @POST("/room/v1/leaveMikeQueue")
    suspend fun cancelMikeQueue(@Body obj: HashMap<String, Any>):ApiResponse<Any>

    @POST("/room/v1/holdOnMic")
    suspend fun holdOnMic(@Body obj: HashMap<String, Any>):ApiResponse<Any>

    @GET("/room/v1/getMikeQueue")
    suspend fun getMikeQueue(@Query("roomId") roomId: String, @Query("queue") queue: String):ApiResponse<SortMicInfo>

}
