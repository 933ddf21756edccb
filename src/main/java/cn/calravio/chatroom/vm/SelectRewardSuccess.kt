/*
 * Calls success with the value only when both the callback and the value are non-null.
 */
package cn.calravio.chatroom.vm

fun selectRewardSuccess(value: Any?, success: ((Any) -> Unit)?) {
    success?.let { if (value != null) it(value) }
}
