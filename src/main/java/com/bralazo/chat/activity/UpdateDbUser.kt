/*
 * Stores a UserBean in the local database through UserCacheManager on the IO dispatcher, together
 * with the activity's account uid and an optional profile session.
 */
package com.bralazo.chat.activity

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.updateDbUser(
    activity: ChatActivity,
    userL: UserBean,
    profileSession: Long?,
) {
    // The Deferred is never awaited, so this returns right after starting the insert, which then
    // runs as a child of the receiver scope.
    async(Dispatchers.IO) {
        UserCacheManager.insertUserToDB(
            userL,
            activity.activityAccountUid,
            profileSession,
        )
    }
}
