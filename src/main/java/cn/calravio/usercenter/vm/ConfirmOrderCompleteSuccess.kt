/*
 * Lets a callback that accepts any result be called as a suspend function.
 */
package cn.calravio.usercenter.vm

internal class ConfirmOrderCompleteSuccess(
    private val success: (Any) -> Unit
) {
    suspend operator fun invoke(res: Any) {
        success(res)
    }
}
