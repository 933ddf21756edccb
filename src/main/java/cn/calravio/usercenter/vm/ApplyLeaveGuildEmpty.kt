/*
 * Reports an empty leave-guild reply to the caller as a success.
 */
package cn.calravio.usercenter.vm

/**
 * 申请退会空响应回调处理，以空列表回调成功
 */
private fun handleApplyLeaveGuildEmpty(success: (Any?) -> Unit) {
    // The callback gets an empty list rather than null.
    success(emptyList<Any>())
}
