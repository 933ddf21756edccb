/*
 * Error callback for the vote-status request that discards the error without feedback.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

internal object IsVoteErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        // 获取投票状态失败，不影响主流程
    }
}
