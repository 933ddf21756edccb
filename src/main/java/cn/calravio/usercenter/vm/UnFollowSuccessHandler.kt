/*
 * Wraps a callback; calling the instance passes any value straight to it.
 */
package cn.calravio.usercenter.vm

internal class UnFollowSuccessHandler(private val success: (Any) -> Unit) {
    operator fun invoke(o: Any) { success(o) }
}
