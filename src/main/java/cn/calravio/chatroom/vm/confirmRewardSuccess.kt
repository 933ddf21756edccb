/*
 * Passes the reward result to the optional success callback.
 */
package cn.calravio.chatroom.vm

suspend fun confirmRewardSuccess(value: Any?, success: ((Any?) -> Unit)?) {
    // Null results never reach the callback.
    if (value != null) {
        success?.invoke(value)
    }
}
