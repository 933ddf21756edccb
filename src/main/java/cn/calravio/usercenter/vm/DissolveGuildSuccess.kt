/*
 * Forwards a dissolve-guild result, possibly null, unchanged to the success callback.
 */
package cn.calravio.usercenter.vm

/**
 * 解散公会成功回调处理
 */
private fun handleDissolveGuildSuccess(success: (Any?) -> Unit, o: Any?) {
    success(o)
}
