/*
 * Takes an ApiException and discards it, so nothing is rethrown and no state changes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal inline fun ignoreRoomGuiZhuError(e: ApiException) {
    // ignore
}
