package com.galnoto.guoguo.repository

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.data.HomeSquareDTO
import com.solvimex.im.nim.entity.ConversationId
import com.galnoto.guoguo.api.SquareService
import retrofit2.http.Body

/**
 * Callers build the request maps. This class adds no keys except in createConversation.
 */
class SquareRepository(val service: SquareService) : BaseRepository() {

    suspend fun getTweetList(createAt: String): ApiResponse<HomeSquareDTO> {
        return service.getTweetList(createAt)
    }

    suspend fun likeTweet(map: HashMap<String, Any?>): ApiResponse<Any> {
        return service.likeTweet(map)
    }

    suspend fun unlikeTweet(map: HashMap<String, Any?>): ApiResponse<Any> {
        return service.unlikeTweet(map)
    }

    suspend fun delMyTweetList(
        map: HashMap<String, Any?>,
    ): ApiResponse<Any> {
        // The name differs from the service call. This forwards to SquareService.delTweet.
        return service.delTweet(map)
    }

    suspend fun createConversation(
        anotherId: String?,
        extra: String?
    ): ApiResponse<ConversationId> {
        // Same map as MineRepository.createConversation, but here the result is typed as non-null
        // ConversationId.
        val hashMapOf = hashMapOf<String, Any?>(
            "anotherId" to anotherId,
            "extra" to extra
        )
        return service.createConversation(hashMapOf)
    }

    //人鉴审核
    suspend fun imageCheck(@Body map: HashMap<String, Any>): ApiResponse<ImageCheckDTO> {
        return service.imageCheck(HashMap<String, Any?>(map))
    }

    //发布动态
    suspend fun postTweet(map: HashMap<String, Any?>): ApiResponse<Any> {
        return service.postTweet(map)
    }
}
