/*
 * Passes the untyped room list result straight to the success callback.
 */
package cn.calravio.chatroom.vm

internal fun roomListSuccess(
    result: Any,
    success: (Any) -> Unit
) = success(result)
