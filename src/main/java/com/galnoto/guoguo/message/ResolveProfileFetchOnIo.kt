/*
 * Runs the profile fetch on the IO dispatcher, keeping the network request off the caller's
 * thread; its result passes through unchanged.
 */
package com.galnoto.guoguo.message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveProfileFetchOnIo(
    candidate: MessageReminderManager.Candidate,
    account: String,
    profileSession: Long
): MessageReminderManager.Profile? =
    withContext(Dispatchers.IO) { resolveProfileFetch(candidate, account, profileSession) }
