/*
 * Exactly one of the caller's callbacks runs for each result. Any ret value other than true goes
 * to failure with a null message.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

/** 参加口令红包的结果回调：ret 为 true 时调用 success，否则以 null 调用 failure。 */
internal class RedPacketJoinResultHandler(
    private val success: () -> Unit,
    private val failure: (String?) -> Unit
) : (RetData) -> Unit {
    override fun invoke(p1: RetData) {
        if (p1.ret == true) {
            success()
        } else {
            failure(null)
        }
    }
}
