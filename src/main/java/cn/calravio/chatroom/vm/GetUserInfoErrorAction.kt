/*
 * Passes an ApiException to the optional callback; a null callback drops it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GetUserInfoErrorAction(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) { error?.invoke(e) }
}
