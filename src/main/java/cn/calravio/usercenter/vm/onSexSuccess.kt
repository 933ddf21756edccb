/*
 * Passes the result value straight to the success callback, untouched.
 */
package cn.calravio.usercenter.vm

fun onSexSuccess(value: Any, success: (Any) -> Unit) {
    success(value)
}
