/*
 * Error callback that takes an ApiException and ignores it.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

internal object VisitUserErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {
    }
}
