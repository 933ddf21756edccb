/*
 * Invoking an instance passes the result value straight to the success callback.
 */
package cn.calravio.usercenter.vm

private class RemoveGuildMemberSuccess(
    private val success: (t: Any) -> Unit
) {
    // 踢出成员成功
    suspend operator fun invoke(t: Any) = success.invoke(t)
}
