/*
 * Forwards a first-recharge ApiException to an error callback in one of two ways: through a plain
 * function, or through a class that holds the callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun fetchFirstRechargeInfoError(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    error.invoke(e)
}

/**
 * Invoking an instance calls the stored callback with the exception.
 */
class FetchFirstRechargeInfoError(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
       error.invoke(e)
    }

}
