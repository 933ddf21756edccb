/*
 * Wraps a success callback that takes Any, so that callers can invoke it with function syntax.
 */
package cn.calravio.usercenter.vm

class AbandonTaskSuccess(private val success: (Any) -> Unit) {
    operator fun invoke(data: Any) = success(data)
}
