/*
 * Forwards square requests to SquareService: the recommended and personal tweet lists, delete,
 * like, post, image check and conversation creation. Each call returns the service's ApiResponse
 * unchanged, and the class keeps no state between calls.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.SquareService
import cn.calravio.usercenter.data.HomeSquareDTO

import com.solvimex.im.nim.entity.ConversationId

import java.util.HashMap

import retrofit2.http.Body

/**
 * 广场模块数据仓库
 */
class SquareRepository(val service: SquareService) : BaseRepository() {

    /**
     * 获取动态推荐列表
     */
    suspend fun getTweetList(createAt: String): ApiResponse<HomeSquareDTO> =
        service.getTweetList(createAt)

    /**
     * 获取个人动态列表
     */
    suspend fun getMyTweetList(createAt: String, uid: String?): ApiResponse<HomeSquareDTO> =
        service.getMyTweetList(createAt, uid)

    /**
     * 删除动态
     */
    suspend fun delMyTweetList(map: HashMap<String, Any>): ApiResponse<Any> =
        service.delTweet(map)

    /**
     * 点赞动态
     */
    suspend fun likeTweet(map: HashMap<String, Any>): ApiResponse<Any> =
        service.likeTweet(map)

    /**
     * 发动态
     */
    suspend fun postTweet(map: HashMap<String, Any?>): ApiResponse<Any> =
        service.postTweet(map)

    /**
     * 图片检测
     */
    suspend fun imageCheck(@Body map: HashMap<String, Any?>): ApiResponse<ImageCheckDTO> =
        service.imageCheck(map)

    /**
     * Works like SkillRepository.createConversation but goes through SquareService. Both keys are
     * always sent, and a null anotherId or extra stays in the map as a null entry; for example,
     * ("7", "hi") becomes {anotherId=7, extra=hi}.
     */
    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId> {
        return service.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))
    }
}
