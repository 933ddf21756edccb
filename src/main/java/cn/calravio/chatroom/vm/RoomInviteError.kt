/*
 * Forwards a failed invite's exception to the error callback; the class and both top-level
 * functions do only that, with the public function taking the exception first and the private
 * suspend one taking the callback first.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/* 标记为内部类 禁止外部访问 */
internal class RoomInviteError(
    /* 请求失败 */
    private val error: (ApiException) -> Unit
) {
    /* 请求失败 */
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}

fun roomInviteError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}

private suspend fun roomInviteError(error: (ApiException) -> Unit, it: ApiException) {
    error(it)
}
