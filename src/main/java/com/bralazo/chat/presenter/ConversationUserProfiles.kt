/*
 * Fetches a peer's profile by merging a remote UserInfo with the cached database row into a staged
 * UserBean, returning null whenever the account or generation is no longer current. Concurrent
 * fetches with an equal Key share one in-flight request through BoundedSingleFlight, and a
 * semaphore caps parallel requests at five. Currency is checked before joining, after getting a
 * permit and after the response.
 */
package com.bralazo.chat.presenter

import cn.calravio.common.core.data.UserInfo
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Semaphore

object ConversationUserProfiles {

    /**
     * Fetches that differ in generation never share a request.
     */
    data class Key(
        val account: String,
        val generation: Long,
        val peer: String
    )

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Limits how many profile requests run at the same time.
    internal val semaphore = Semaphore(5)
    private val pending = BoundedSingleFlight<Key, UserBean?>(
        capacity = 50,
        scope = scope
    )

    suspend fun fetch(
        account: String,
        generation: Long,
        peer: String,
        conversationId: String,
        request: suspend () -> UserInfo
    ): UserBean? {
        if (!UserCacheManager.isCurrent(account, generation)) return null
        // Drop waiters for accounts or generations that are no longer current.
        pending.cancelWhere { !UserCacheManager.isCurrent(it.account, it.generation) }
        return pending.await(Key(account, generation, peer)) {
            // The 5 s limit covers the permit wait plus the request, and a timeout yields null.
            withTimeoutOrNull(5_000) {
                semaphore.acquire()
                try {
                    if (!UserCacheManager.isCurrent(account, generation)) {
                        null
                    } else {
                        // The request gets 3 s inside the outer 5 s, so a long permit wait leaves
                        // it less time.
                        val info = withTimeoutOrNull(3_000) { request() }
                        // A response for another uid, or one arriving after the account changed,
                        // is dropped.
                        if (info == null || info.uid != peer || !UserCacheManager.isCurrent(account, generation)) {
                            null
                        } else {
                            val db = UserCacheManager.getDbUserByUid(peer, account)
                            // Remote fields win over the cached row, a deleted or banned user gets
                            // an empty avatar, and a blank stored conversationId falls back to the
                            // caller's.
                            UserBean.copyFromUserBean2(
                                conversationId = db?.conversationId?.takeIf { it.isNotBlank() }
                                    ?: conversationId,
                                uid = info.uid,
                                name = info.name ?: db?.name ?: "",
                                avatar = if (info.delete == true || info.isBan == true) "" else (info.avatar ?: db?.avatarUrl ?: ""),
                                isDynamicAvatar = info.isDynamicAvatar ?: db?.isDynamicAvatar,
                                sex = info.sex,
                                isBanned = if (info.isBan == true) 1 else 0,
                                labelStr = info.label
                            ).takeIf {
                                // The bean is returned only if staging accepts it.
                                UserCacheManager.stageUserProfile(it, account, generation)
                            }
                        }
                    }
                } finally {
                    semaphore.release()
                }
            }
        }
    }
}
