/*
 * Pairs an optional conversation id with an optional UserInfo.
 */
package cn.ixtelix.uki.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ConversationUser(
    val conversationId: String? = null,
    val user: UserInfo? = null
)
