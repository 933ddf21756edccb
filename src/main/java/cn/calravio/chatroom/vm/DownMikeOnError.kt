/*
 * Down-mike error callback; its body does nothing with the received ApiException.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class DownMikeOnError : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(e: ApiException) {
    }
}
