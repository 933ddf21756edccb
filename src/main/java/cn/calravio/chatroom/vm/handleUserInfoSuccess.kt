/*
 * Delivers fetched user info: the optional callback runs first, then getUserInfo is set.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo

suspend fun ChatViewModel2.handleUserInfoSuccess(
    result: UserInfo,
    success: ((UserInfo) -> Unit)?,
) {
    success?.invoke(result)
    getUserInfo.value = result
}
