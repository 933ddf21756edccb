/*
 * Runs the conversation-creation request on the IO dispatcher and returns its id.
 */
package com.galnoto.guoguo.message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun conversationIdWithContext(item: MessageReminderManager.Resolved): String {
    return withContext(Dispatchers.IO) { conversationIdRequest(item) }
}
