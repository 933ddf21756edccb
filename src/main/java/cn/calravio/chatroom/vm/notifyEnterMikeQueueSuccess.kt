/*
 * Passes the mike-queue result, possibly null, straight to the success callback.
 */
package cn.calravio.chatroom.vm

/**
 * 上报排麦成功状态至 UI 层。
 */
private suspend fun notifyEnterMikeQueueSuccess(result: Any?, onSuccess: (Any?) -> Unit) {
    onSuccess(result)
}
