package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.IsMasterBean

/**
 * Only forwards the result; no ViewModel state is stored.
 */
private fun isMasterSuccess(success: (IsMasterBean) -> Unit, result: IsMasterBean) {
    success(result)
}
