/*
 * Declares a Retrofit interface whose suspend methods each POST a caller-built key-value map as
 * the JSON-style request body to one friend-relationship endpoint and return the parsed reply in a
 * nullable ApiResponse. Its eleven endpoints cover counting pending applications, recommendations,
 * the friend list, sent and received applications, applying, checking relation, searching,
 * accepting, rejecting and deleting. The interface does not fix the map's keys, so callers must
 * supply the fields each endpoint expects.
 */
package com.bralazo.chat.friend.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Action calls (apply, accept, reject, deleteFriend) are typed ApiResponse<Any>, so no specific
 * payload class is parsed; sent and received applications share FriendApplyPageDto, and getFriends
 * and search share FriendListDto.
 */
interface FriendApi : BaseService {

    /**
     * Paths start with a slash, so Retrofit resolves them against the base URL's host and drops
     * any path segment the base URL carries.
     */
    @POST("/relationshipFriend.friendService/CountPendingFriendApply")
    suspend fun countPendingFriendApply(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<PendingFriendApplyCountDto>?

    @POST("/relationshipFriend.friendService/GetMayKnowList")
    suspend fun recommendations(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<FriendRecommendationDto>?

    @POST("/relationshipFriend.friendService/GetFriendList")
    suspend fun getFriends(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<FriendListDto>?

    @POST("/relationshipFriend.friendService/GetMyFriendApplyList")
    suspend fun getSentRequests(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<FriendApplyPageDto>?

    @POST("/relationshipFriend.friendService/GetFriendApplyList")
    suspend fun getReceivedRequests(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<FriendApplyPageDto>?

    @POST("/relationshipFriend.friendService/ApplyFriend")
    suspend fun apply(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<Any>?

    @POST("/relationshipFriend.friendService/IsFriend")
    suspend fun getRelation(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<FriendRelationDto>?

    @POST("/relationshipFriend.friendService/SearchFriend")
    suspend fun search(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<FriendListDto>?

    @POST("/relationshipFriend.friendService/AcceptFriend")
    suspend fun accept(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<Any>?

    @POST("/relationshipFriend.friendService/RejectFriend")
    suspend fun reject(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<Any>?

    @POST("/relationshipFriend.friendService/DeleteFriend")
    suspend fun deleteFriend(
        @Body map: HashMap<String, Any?>,
    ): ApiResponse<Any>?
}
