package cn.calravio.usercenter.vm

/**
 * Adapts a plain Any callback to a suspend function type.
 */
internal class EditMemberPositionSuccessHandler(private val success: (Any) -> Unit) : suspend (Any) -> Unit {
    override suspend fun invoke(data: Any) {
        return success(data)
    }
}
