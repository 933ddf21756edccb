/*
 * Passes the result to the optional success callback, skipping it when null.
 */
package cn.calravio.chatroom.vm

internal suspend fun pushEndChengFaSuccess(
    success: ((Any?) -> Unit)?, it: Any?
) {
    success?.invoke(it)
}
