/*
 * Passes an update-info result straight to the success callback the caller supplies.
 */
package cn.calravio.chatroom.vm

internal suspend fun updateInfoSuccess(success: ((Any) -> Unit), it: Any) {
    success.invoke(it)
}
