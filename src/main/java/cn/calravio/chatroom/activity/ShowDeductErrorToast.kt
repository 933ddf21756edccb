/*
 * Error callback that shows the given ApiException's errorMessage in a toast and does nothing
 * else.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowDeductErrorToast : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
    }
}
