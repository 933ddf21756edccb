package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

/**
 *    desc   :拉取用户信息结构体
 */
@Keep
data class ConversationUser(
    val conversationId: String? = null,
    val user: UserInfo? = null
)
