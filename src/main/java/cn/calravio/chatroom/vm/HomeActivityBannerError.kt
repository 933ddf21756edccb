/*
 * Both handlers, the function and the class's invoke operator, ignore the exception and do
 * nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun onHomeActivityBannerError(e: ApiException) {
}

internal class HomeActivityBannerError() {
    suspend operator fun invoke(e: ApiException) {

    }
}
