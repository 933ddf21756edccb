/*
 * Suspends on the repository's createConversation, passing anotherId and extra through unchanged,
 * and returns its result.
 */
package com.bralazo.chat.viewmodel

@Suppress("UNCHECKED_CAST")
suspend fun ConversationViewModel.createConversationRequest(
    anotherId: String,
    extra: String
) = conversationRepository
    .createConversation(anotherId, extra)
