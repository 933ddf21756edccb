/*
 * Suspends on the repository's getBuddy call for uid and returns its result unchanged.
 */
package com.bralazo.chat.viewmodel

@Suppress("UNCHECKED_CAST")
suspend fun ConversationViewModel.buddyInfoRequest(uid: String) = conversationRepository
    .getBuddy(uid)
