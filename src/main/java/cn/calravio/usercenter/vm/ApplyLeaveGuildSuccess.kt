/*
 * Forwards a leave-guild result, possibly null, unchanged to the success callback.
 */
package cn.calravio.usercenter.vm

/**
 * 申请退会成功回调处理
 */
private fun handleApplyLeaveGuildSuccess(success: (Any?) -> Unit, o: Any?) {
    success(o)
}
