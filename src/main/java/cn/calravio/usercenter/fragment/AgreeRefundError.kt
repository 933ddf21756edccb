/*
 * Error callback for the agree-refund request that toasts the error message carried by the
 * exception.
 */
package cn.calravio.usercenter.fragment

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

object AgreeRefundError : Function1<ApiException, Unit> {
    override fun invoke(result: ApiException) {
        ToastUtils.show(result.errorMessage)
    }
}
