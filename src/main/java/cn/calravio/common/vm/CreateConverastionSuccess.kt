/*
 * Wraps a plain success callback in a suspend lambda that passes the ConversationId straight
 * through.
 */
package cn.calravio.common.vm

import com.solvimex.im.nim.entity.ConversationId

internal fun createConverastionSuccess(
    success: (ConversationId) -> Unit
): suspend (ConversationId) -> Unit = {
    success(it)
}
