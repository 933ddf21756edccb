/*
 * Reports failure to onResult with the fixed fallback text, without needing an exception.
 */
package cn.calravio.chatroom.vm

internal fun reportLiteGameOrderFailure(onResult: (Boolean, String?) -> Unit) {
    onResult(false, "下单失败")
}
