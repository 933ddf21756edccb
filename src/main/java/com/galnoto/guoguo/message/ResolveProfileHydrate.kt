/*
 * Reads a candidate's stored user record for the given account from the user cache database,
 * turning any exception into null.
 */
package com.galnoto.guoguo.message

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager

internal suspend fun resolveProfileHydrate(candidate: MessageReminderManager.Candidate, account: String): UserBean? =
    runCatching { UserCacheManager.getDbUserByUid(candidate.uid, account) }.getOrNull()
