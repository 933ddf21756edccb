package cn.calravio.usercenter.vm

internal class UnFollowSuccess(
    private val success: (Any) -> Unit
) {
    /**
     * The result is typed Any, so the callback receives no typed payload.
     */
    operator fun invoke(o: Any) = success(o)
}
