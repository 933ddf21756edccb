/*
 * Adapts a plain Any callback to a suspend function type.
 */
package cn.calravio.usercenter.vm

internal class EditApplyConditionSuccessHandler(private val success: (Any) -> Unit) : suspend (Any) -> Unit {
    override suspend fun invoke(data: Any) {
        return success(data)
    }
}
