/*
 * Thin suspend wrappers that forward follow, fan, visitor, room-collection, conversation and
 * profile requests to UserCircleRecordService and return its ApiResponse unchanged. Callers run
 * them inside a coroutine, and no state is kept between calls, so they can be called in any order.
 * Most pass their arguments straight through, while cancelRoomCollect and createConversation first
 * pack theirs into a map body.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.UserCircleRecordService
import cn.calravio.usercenter.data.RoomCollectDTO
import cn.calravio.usercenter.data.UserFansOrFollowDTO
import cn.calravio.usercenter.data.VisitorDTOBean
import com.solvimex.im.nim.entity.ConversationId

class UserCircleRecordRepository(val userCircleRecordService: UserCircleRecordService) :
    BaseRepository() {
    suspend fun getFollows(updateTime: String): ApiResponse<UserFansOrFollowDTO> {
        return userCircleRecordService.getFollowList(updateTime)
    }

    suspend fun getFansList(updateTime: String): ApiResponse<UserFansOrFollowDTO> {
        return userCircleRecordService.getFansList(updateTime)
    }

    suspend fun follow(uid: String): ApiResponse<Any> {
        return userCircleRecordService.follow(uid)

    }

    suspend fun unFollow(uid: String): ApiResponse<Any> {
        return userCircleRecordService.unFollow(uid)
    }

    /**
     * updateTime may be null here, unlike in getFollows and getFansList, and is passed through as
     * is.
     */
    suspend fun getVisitorList(updateTime: String?): ApiResponse<VisitorDTOBean> {
        return userCircleRecordService.getVisitorList(updateTime)

    }

    suspend fun getRoomCollectList(updateTime: String?): ApiResponse<RoomCollectDTO> {
        return userCircleRecordService.getRoomCollectList(updateTime)

    }

    /**
     * The room id is sent as the only entry of a map body under the key "roomId".
     */
    suspend fun cancelRoomCollect(roomId: String): ApiResponse<Any> {
        val map = hashMapOf<String, Any>(
            "roomId" to roomId
        )
        return userCircleRecordService.cancelRoomCollect(map)

    }

    /**
     * Both values may be null, and the map still holds both keys, each with a null value when
     * nothing was given.
     */
    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId> {
        val map = hashMapOf<String, Any?>(
            "anotherId" to anotherId,
            "extra" to extra
        )
        return userCircleRecordService.createConversation(map)
    }

    suspend fun getUserInfo(uid : String): ApiResponse<UserInfo> {
        // Asks for the profile with needDetail set to "no", while the edit and user-page
        // repositories pass "yes".
        return userCircleRecordService.getUserInfo(uid, needDetail = "no")
    }

}
