/*
 * Reports a failed unfollow by assigning its ApiException to the shared apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModelAuction.showUnFollowError(e: ApiException) {
    apiError.value = e
}
