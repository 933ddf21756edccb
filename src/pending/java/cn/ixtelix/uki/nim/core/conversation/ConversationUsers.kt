/*
 * Holds a list of ConversationUser entries, empty by default, never null.
 */
package cn.ixtelix.uki.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ConversationUsers(
    val conversations: List<ConversationUser> = emptyList()
)
