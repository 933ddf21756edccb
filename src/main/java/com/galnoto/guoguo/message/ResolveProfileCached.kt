/*
 * Reads a candidate's user record from the local cache for the given account, giving null if the
 * lookup throws.
 */
package com.galnoto.guoguo.message

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager

private fun resolveProfileCached(candidate: MessageReminderManager.Candidate, account: String): UserBean? {
    return try {
        UserCacheManager.getDbUserByUid(candidate.uid, account)
    } catch (throwable: Throwable) {
        null
    }
}
