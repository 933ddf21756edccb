/*
 * Wraps a list of ConversationUser entries; the list defaults to empty.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ConversationUsers(val conversations: List<ConversationUser> = emptyList())
