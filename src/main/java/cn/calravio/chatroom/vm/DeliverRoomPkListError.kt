/*
 * Only forwards the ApiException to the error callback; no view-model state is set here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun deliverRoomPkListError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error(e)
}
