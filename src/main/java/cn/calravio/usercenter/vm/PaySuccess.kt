/*
 * Wraps a RechareResultInfo callback as a suspend-callable object that forwards the info unchanged
 * to the lambda.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RechareResultInfo

internal class PaySuccess(private val success: (RechareResultInfo) -> Unit) {
    suspend operator fun invoke(info: RechareResultInfo) = success.invoke(info)
}
