/*
 * Suspending contract for the friends feature: the friend list, the pending request count,
 * received and sent requests, the relation to one user, actions on a request, adding and removing
 * friends, search and recommendations.
 */
package com.bralazo.chat.friend.repository

import com.bralazo.chat.friend.model.FriendList
import com.bralazo.chat.friend.model.FriendRelation
import com.bralazo.chat.friend.model.FriendRequestList
import com.bralazo.chat.friend.model.FriendUser

interface FriendRepository {
    suspend fun getFriends(): FriendList
    suspend fun getPendingApplyCount(): Int
    /**
     * Cursor-based paging: null asks for the first page, and a page's nextCursor is passed back to
     * get the one after it.
     */
    suspend fun getReceivedRequests(cursor: String? = null): FriendRequestList
    suspend fun getSentRequests(cursor: String? = null): FriendRequestList
    suspend fun getRelation(uid: String): FriendRelation
    suspend fun accept(uid: String)
    suspend fun reject(uid: String)
    suspend fun apply(uid: String, note: String)
    suspend fun deleteFriend(uid: String)
    suspend fun search(keyword: String): List<FriendUser>
    suspend fun recommendations(refresh: Boolean = false): List<FriendUser>
}
