/*
 * Runs the success block with the nullable result as receiver.
 */
package cn.calravio.usercenter.vm

/**
 * 更新展示信息成功回调
 */
suspend fun updateDisplayedInformationSuccess(
    value: Any?,
    success: Any?.() -> Unit
) {
    success(value)
}
