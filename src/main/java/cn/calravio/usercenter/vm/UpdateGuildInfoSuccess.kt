/*
 * Runs the success block with the nullable value as receiver.
 */
package cn.calravio.usercenter.vm

/**
 * 更新公会信息成功回调
 */
suspend fun updateGuildInfoSuccess(
    value: Any?,
    success: Any?.() -> Unit
) {
    success(value)
}
