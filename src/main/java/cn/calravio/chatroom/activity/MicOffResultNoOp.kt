/*
 * Accepts a mic-off RetData and discards it without reading it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

/** 下麦操作的结果回调：不做任何处理。 */
internal object MicOffResultNoOp : (RetData) -> Unit {
    override fun invoke(p1: RetData) {}
}
