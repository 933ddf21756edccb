/*
 * Invokes the success callback once with the given result, adding no handling.
 */
package cn.calravio.usercenter.vm

internal suspend fun userAppealSuccess(success: (Any) -> Unit, result: Any) {
    success(result)
}
