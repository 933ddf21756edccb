/*
 * Suspends on the repository's banned-from-speaking lookup for one uid and returns its result
 * directly.
 */
package com.bralazo.chat.viewmodel

@Suppress("UNCHECKED_CAST")
suspend fun ConversationViewModel.bannedInfoRequest(uid: String) = conversationRepository
    .getBannedFromSpeakingInfo(uid)
