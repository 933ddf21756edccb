/*
 * Hands the response data to the optional success callback; a null callback skips it.
 */
package cn.calravio.chatroom.vm

internal fun notifyDelRenewTagSuccess(data: Any, success: ((Any) -> Unit)?) {
    success?.invoke(data)
}
