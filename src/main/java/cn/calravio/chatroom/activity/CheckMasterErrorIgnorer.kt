/*
 * Accepts an ApiException and drops it, so the error gets no reaction.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object CheckMasterErrorIgnorer : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
    }
}
