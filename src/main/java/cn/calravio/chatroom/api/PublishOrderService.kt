/*
 * Declares Retrofit calls behind publishing a room requirement. Two reads fetch requirement
 * options and skill-type info, and three POST calls send map bodies for the requirement, a demand
 * option and a note.
 */
package cn.calravio.chatroom.api

import cn.calravio.chatroom.entity.PublicOrderList
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Without this annotation, Kotlin exposes Map<String, Any> to Java as a wildcard type, which
 * Retrofit rejects as a parameter type.
 */
@JvmSuppressWildcards
interface PublishOrderService : BaseService{

    @POST("/room/v1/dispatchRoomFlow/publishRequirement")
    suspend fun publishRequirement(@Body obj: Map<String,Any> ): ApiResponse<Any>

    // 需求点选
    @POST("/findBuddy.FindBuddyService/DemandOption")
    suspend fun demandOption(@Body obj: Map<String,Any> ): ApiResponse<Any>

    /**
     * hide is non-null, so the query key is always sent.
     */
    @GET("/gameBuddy/getAllSkillTypeInfo")
    suspend fun getAllSkillTypeInfo(@Query("hide",) hide:String): ApiResponse<GameCategoryDTO>

    // 发布需求
    @GET("/room/v1/dispatchRoomFlow/getRequirementOptions")
    suspend fun getRequirementOptions(): ApiResponse<PublicOrderList>

    @POST("/room/v1/dispatchRoomFlow/setRequirementNote")
    suspend fun setRequirementNote(@Body obj: Map<String,Any>): ApiResponse<Any>

}
