/*
 * Single shared error callback that ignores the ApiException, so failures show nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 *获取当前流程步骤错误回调对象，不进行任何操作
 */
internal object GetCurrentFlowStepErrorHandler : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
    }
}
