/*
 * Lets a callback that accepts any result be invoked as a suspend function.
 */
package cn.calravio.usercenter.vm

internal class FindBuddyOrderPaySuccess(
    private val success: (Any) -> Unit
) {
    suspend operator fun invoke(res: Any) {
        success(res)
    }
}
