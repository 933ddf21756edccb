/*
 * Error callback for loading the user's head frame; it deliberately does nothing.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

internal object GetMyHeadFrameErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        // 获取用户头像框失败，不影响主流程，静默处理
    }
}
