/*
 * Suspend-callable handler for an ApiException; invoking it returns without any side effect.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RedPacketListError {
    suspend operator fun invoke(response: ApiException) {

    }
}
