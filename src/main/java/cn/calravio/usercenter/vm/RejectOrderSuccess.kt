/*
 * Passes the result straight to the success callback without wrapping or suspending.
 */
package cn.calravio.usercenter.vm

internal suspend fun rejectOrderSuccess(success: (Any) -> Unit, result: Any) {
    success(result)
}
