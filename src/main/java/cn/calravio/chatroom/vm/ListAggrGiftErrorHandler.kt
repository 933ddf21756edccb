/*
 * Forwards each API error unchanged to the callback given at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ListAggrGiftErrorHandler(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(it: ApiException) {
        error.invoke(it)
    }
}
