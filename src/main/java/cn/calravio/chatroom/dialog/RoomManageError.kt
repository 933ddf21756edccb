/*
 * Object usable wherever a function from ApiException to Unit is expected.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException

private object RoomManageError : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
    }
}
