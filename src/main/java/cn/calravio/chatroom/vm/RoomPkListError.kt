/*
 * Passes each ApiException it receives straight to the supplied error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomPkListError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
