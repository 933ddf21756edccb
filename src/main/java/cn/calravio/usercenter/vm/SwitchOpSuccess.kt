/*
 * Passes a successful switch operation's result map to a callback typed as Any.
 */
package cn.calravio.usercenter.vm

internal class SwitchOpSuccess(private val success: (Any) -> Unit) {
    suspend operator fun invoke(map: Map<String, Any>) {
        success.invoke(map)
    }
}
