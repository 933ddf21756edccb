/*
 * Passes the result of a password reset on to the success callback.
 */
package cn.calravio.login.vm

internal fun resetPwdSuccess(result: Any, onSuccess: (result: Any) -> Unit) {
    onSuccess.invoke(result)
}
