/*
 * Takes an ApiException through a suspend invoke and discards it without any effect.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class CollectRoomErrorHandler {
    suspend operator fun invoke(e: ApiException) {
    }
}
