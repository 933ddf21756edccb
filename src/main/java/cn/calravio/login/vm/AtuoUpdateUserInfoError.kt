/*
 * Handles a failed automatic user-info step by ignoring the exception and passing 3 to the
 * callback, if one is set.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

internal class AtuoUpdateUserInfoError(private val callBack: ((Int) -> Unit)?): (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        callBack?.invoke(3)
    }
}
