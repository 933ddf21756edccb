/*
 * Calls success with info, then writes info into model.getUserInfo; the write still happens when
 * success is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo

fun onUserInfoLoadedSecond(
    info: UserInfo,
    success: ((UserInfo) -> Unit)?,
    model: ChatViewModel,
) {
    success?.invoke(info)
    model.getUserInfo.value = info
}
