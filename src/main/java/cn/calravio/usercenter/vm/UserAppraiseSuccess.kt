/*
 * Forwards the result as is to the success callback; nothing here suspends.
 */
package cn.calravio.usercenter.vm

internal suspend fun userAppraiseSuccess(success: (Any) -> Unit, result: Any) {
    success(result)
}
