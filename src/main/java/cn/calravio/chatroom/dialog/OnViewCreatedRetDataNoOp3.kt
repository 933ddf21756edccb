/*
 * Accepts a RetData result and discards it, performing no action.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.entity.RetData

internal object OnViewCreatedRetDataNoOp3 : (RetData) -> Unit {
    override fun invoke(retData: RetData) = Unit
}
