/*
 * The body is empty, so the exception is dropped and no callback runs.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun leaveRoomError(e: ApiException) {
}
