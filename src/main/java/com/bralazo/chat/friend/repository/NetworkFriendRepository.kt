/*
 * Implements the friend repository by calling FriendApi with hash-map parameters and turning each
 * response into domain models, or a FriendApiException when the response is null or its code is
 * not 1. Calls that touch mutual friendship also write to FriendRelationCache, keyed by the
 * signed-in user's uid. The full-list and relation reads take the cache version before the network
 * call and pass it along with the fetched result.
 */
package com.bralazo.chat.friend.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.FriendRelationCache
import com.bralazo.chat.friend.api.FriendApi
import com.bralazo.chat.friend.model.FriendList
import com.bralazo.chat.friend.model.FriendRelation
import com.bralazo.chat.friend.model.FriendRequestList
import com.bralazo.chat.friend.model.FriendUser

class NetworkFriendRepository(
    private val api: FriendApi,
) : FriendRepository {
    override suspend fun getFriends(): FriendList {
        val userId = UserUtils.getUserInfo().uid
        // The version is read before the request starts, so replace receives the cache state from
        // when the fetch began, not from when it finished.
        val version = FriendRelationCache.version(userId)
        val response = api.getFriends(hashMapOf<String, Any?>())
        val list = requireData(response).toFriendList()
        FriendRelationCache.replace(userId, list, version)
        return list
    }

    /**
     * A null cursor is sent as an empty pageTag. The received flag tells the mapper which side of
     * the request this page holds.
     */
    override suspend fun getReceivedRequests(cursor: String?): FriendRequestList =
        requireData(api.getReceivedRequests(hashMapOf("pageTag" to cursor.orEmpty()))).toRequestPage(received = true)

    override suspend fun getSentRequests(cursor: String?): FriendRequestList =
        requireData(api.getSentRequests(hashMapOf("pageTag" to cursor.orEmpty()))).toRequestPage(received = false)

    override suspend fun getPendingApplyCount(): Int =
        requireData(api.countPendingFriendApply(hashMapOf<String, Any?>())).count

    override suspend fun recommendations(refresh: Boolean): List<FriendUser> =
        requireData(api.recommendations(hashMapOf("refresh" to refresh))).list.map { dto ->
            dto.toFriendUser(isFriend = dto.friend == true)
        }

    override suspend fun search(keyword: String): List<FriendUser> =
        requireData(api.search(hashMapOf("key" to keyword))).toUsers(isFriendFromItem = true)

    override suspend fun apply(uid: String, note: String) {
        requireSuccess(
            api.apply(
                hashMapOf(
                    "uid" to uid,
                    "remark" to note
                )
            )
        )
    }

    override suspend fun accept(uid: String) {
        val userId = UserUtils.getUserInfo().uid
        requireSuccess(api.accept(hashMapOf("uid" to uid)))
        // The cache changes only after requireSuccess returns. A failed call throws first and
        // leaves the cache untouched.
        FriendRelationCache.update(userId, uid, mutual = true)
    }

    override suspend fun reject(uid: String) {
        requireSuccess(api.reject(hashMapOf("uid" to uid)))
    }

    override suspend fun deleteFriend(uid: String) {
        val userId = UserUtils.getUserInfo().uid
        requireSuccess(api.deleteFriend(hashMapOf("uid" to uid)))
        // Same order as accept: the cache is cleared only after the server confirms the delete.
        FriendRelationCache.update(userId, uid, mutual = false)
    }

    override suspend fun getRelation(uid: String): FriendRelation {
        val userId = UserUtils.getUserInfo().uid
        val version = FriendRelationCache.version(userId)
        val response = requireData(api.getRelation(hashMapOf("to" to uid)))
        val relation = FriendRelation(uid, response.friend, response.beFriend)
        // Only mutual friendship is cached. For example, friend=true with beFriend=false stores
        // false.
        FriendRelationCache.updateIfUnchanged(
            userId,
            uid,
            relation.isFriend && relation.isFriendOfOther,
            version
        )
        return relation
    }

    // The server reports success with code 1.
    private fun <T : Any> requireData(response: ApiResponse<out T?>?): T {
        val data = response?.data
        // A null response is reported with code -1 and the default message.
        if (response == null || response.code != 1 || data == null) {
            throw FriendApiException(response?.code ?: -1, response?.message ?: "请求失败")
        }
        return data
    }

    /**
     * Unlike requireData, this accepts a response whose data is null, because these calls only
     * need the code.
     */
    private fun requireSuccess(response: ApiResponse<*>?) {
        if (response == null || response.code != 1) {
            throw FriendApiException(response?.code ?: -1, response?.message ?: "请求失败")
        }
    }
}
