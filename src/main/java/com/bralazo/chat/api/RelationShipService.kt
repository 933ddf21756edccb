/*
 * Retrofit interface for the relationship service: it fetches your own or another user's list of
 * relationship entries and groups, looks up a single entry or a category level, and answers
 * invitations and termination requests. Every call is a suspend POST with an untyped Map body, so
 * the field names are set entirely by callers.
 */
package com.bralazo.chat.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import com.bralazo.chat.data.FriendsGroupResponse
import com.bralazo.chat.data.QinYouConfigResponse
import com.bralazo.chat.data.Qinyou
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface RelationShipService : BaseService {

    //拉取亲友列表和亲友组
    @POST("/relationshipQinYou.qinYouService/GetMyQinYouList")
    suspend fun getMyQinYouList(@Body data : Map<String, Any>): ApiResponse<FriendsGroupResponse>

    //拉取亲友列表和亲友组
    @POST("/relationshipQinYou.qinYouService/GetOtherQinYouList")
    suspend fun getOtherQinYouList(@Body data : Map<String, Any>): ApiResponse<FriendsGroupResponse>

    /**
     * 根据亲友id获取亲友
     */
    @POST("/relationshipQinYou.qinYouService/GetQinYou")
    suspend fun getQinYou(@Body data: Map<String, Any>): ApiResponse<Any>

    /**
     * 根据uid和亲友组id获取亲友
     */
    @POST("/relationshipQinYou.qinYouService/GetQinYouByUidAndCategory")
    suspend fun getQinYouByUidAndCategory(@Body data: Map<String, Any>):
            ApiResponse<Qinyou>

    /**
     * 获取亲友组等级
     */
    @POST("/relationshipQinYou.qinYouService/GetQinYouCategoryL")
    suspend fun getQinYouCategoryL(@Body data: Map<String, Any>):
            ApiResponse<QinYouConfigResponse>

    /**
     * Accept and Refuse, like the termination pair below, return ApiResponse<Any>, so no typed
     * payload comes back and callers read only the wrapper.
     */
    @POST("/relationshipQinYou.qinYouService/Accept")
    suspend fun accept(@Body data: Map<String, Any>):
            ApiResponse<Any>

    @POST("/relationshipQinYou.qinYouService/Refuse")
    suspend fun refuse(@Body data: Map<String, Any>):
            ApiResponse<Any>

    /**
     * Answers a request to end the relationship, and RefuseTerminate below declines that request.
     */
    @POST("/relationshipQinYou.qinYouService/AgreeTerminate")
    suspend fun agreeTerminate(@Body data: Map<String, Any>):
            ApiResponse<Any>

    @POST("/relationshipQinYou.qinYouService/RefuseTerminate")
    suspend fun refuseTerminate(@Body data: Map<String, Any>):
            ApiResponse<Any>
}
