/*
 * Suspend callback that hands the ApiException to giftSwitchError rather than to the apiError
 * field used by GiftListError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftSwitchError(private val vm: ChatViewModel2) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        vm.giftSwitchError.setValue(e)
    }
}
