package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Unlike RedPacketGetFailure, nothing is published to the view model here.
 */
internal class RedPacketListFailure() {
    operator fun invoke(e: ApiException) {
        // List request errors are ignored.
    }
}
