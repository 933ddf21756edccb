/*
 * Forwards an update-info ApiException to the error callback given at construction, without
 * handling it here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelUpdateInfoError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
