/*
 * Passes the data object straight to the onSuccess callback, doing nothing else.
 */
package cn.calravio.usercenter.vm

private suspend fun skillViewModelFollowSuccess(
    data: Any,onSuccess:(Any)->Unit
) {
    onSuccess(data)
}
