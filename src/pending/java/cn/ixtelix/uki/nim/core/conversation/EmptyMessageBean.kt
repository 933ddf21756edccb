package cn.ixtelix.uki.nim.core.conversation

import androidx.annotation.Keep

/**
 * 空的消息
 * */
@Keep
data class EmptyMessageBean(
    val normalEmpty: Boolean = true
) : MessageBean()
