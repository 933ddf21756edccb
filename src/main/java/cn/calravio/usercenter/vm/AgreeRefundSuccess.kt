/*
 * Forwards the response payload unchanged to a caller-supplied success callback.
 */
package cn.calravio.usercenter.vm

internal class AgreeRefundSuccess constructor(
    private val success: (Any) -> Unit
) {
    suspend operator fun invoke(param: Any) {
        success(param)
    }
}
