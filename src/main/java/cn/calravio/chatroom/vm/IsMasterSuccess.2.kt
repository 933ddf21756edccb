package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.IsMasterBean

/**
 * The callback runs inline, and anything it throws reaches the caller.
 */
class IsMasterSuccess(private val success: (IsMasterBean) -> Unit) {
    suspend operator fun invoke(data: IsMasterBean) {
        success.invoke(data)
    }
}
