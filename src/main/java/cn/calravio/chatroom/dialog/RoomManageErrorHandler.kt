/*
 * Takes an ApiException and leaves it unhandled, because the body is empty.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException

internal object RoomManageErrorHandler : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) {

    }

}
