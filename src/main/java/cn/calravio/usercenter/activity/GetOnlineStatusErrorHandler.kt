/*
 * Error callback for the online-status request that ignores the failure silently.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

internal object GetOnlineStatusErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        // 获取在线状态失败，不影响主流程
    }
}
