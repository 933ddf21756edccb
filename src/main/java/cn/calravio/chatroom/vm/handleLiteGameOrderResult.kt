/*
 * Calls onResult with true only when result equals 1, and passes no message.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.LiteGameOrderCreateResult

internal fun handleLiteGameOrderResult(result: LiteGameOrderCreateResult, onResult: (Boolean, String?) -> Unit) {
    onResult(result.result == 1, null)
}
