/*
 * Error callback that drops every ApiException without acting on it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

private object GiftBackpackIgnoreError : (ApiException) -> Unit {
    override fun invoke(api: ApiException) = Unit
}
