/*
 * Suspends on the repository's countAnnouncement call, which takes no arguments, and returns its
 * result.
 */
package com.bralazo.chat.viewmodel

@Suppress("UNCHECKED_CAST")
suspend fun ConversationViewModel.officeAnnouncementRequest() = conversationRepository
    .countAnnouncement()
