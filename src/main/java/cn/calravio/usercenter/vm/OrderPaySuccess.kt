/*
 * Hands the result unchanged to the success callback; it never actually suspends.
 */
package cn.calravio.usercenter.vm

internal suspend fun orderPaySuccess(success: (Any) -> Unit, result: Any) {
    success(result)
}
