/*
 * Suspend callback that takes an ApiException and stores it in the view model's apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftListError(private val vm: ChatViewModel2) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        vm.apiError.setValue(e)
    }
}
