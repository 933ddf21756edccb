/*
 * Wraps a plain success callback as a suspending handler that passes each VisitorDTOBean through
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.VisitorDTOBean

/**
 * 用户来访列表回调成功
 */
internal class VisitorListSuccess(
    private val success: (VisitorDTOBean) -> Unit,
) :
    suspend (VisitorDTOBean) -> Unit {
    override suspend fun invoke(data: VisitorDTOBean) {
        success.invoke(data)
    }
}
