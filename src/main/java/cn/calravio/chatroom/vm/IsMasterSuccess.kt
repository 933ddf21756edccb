/*
 * Wraps a success callback so an IsMasterBean reaches it through a suspend invoke call that passes
 * the bean straight on.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.IsMasterBean

private fun isMasterSuccess(success: (IsMasterBean) -> Unit, result: IsMasterBean) {
    success(result)
}

class IsMasterSuccess(private val success: (IsMasterBean) -> Unit) {
    suspend operator fun invoke(data: IsMasterBean) {
        success.invoke(data)
    }
}
