/*
 * Wraps a success callback, which is called through a suspend invoke operator.
 */
package cn.calravio.usercenter.vm

/**
 * 大神开通服务
 */
internal class DashenServiceOpenSuccess(
    private val success: (Any) -> Unit
) {
    suspend operator fun invoke(t: Any) {
        success.invoke(t)
    }
}
