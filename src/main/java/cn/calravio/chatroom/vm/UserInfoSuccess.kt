/*
 * Passes the user info to the optional success callback first, then assigns it to getUserInfo.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo

fun ChatGameViewModel.publishUserInfo(info: UserInfo, success: ((UserInfo) -> Unit)?) {
    success?.invoke(info)
    getUserInfo.value = info
}
