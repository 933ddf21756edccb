/*
 * Swallows any API error from a user update, with no message and no state change.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

internal object UpdateUserErrorCallback : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        // Errors are ignored.
    }
}
