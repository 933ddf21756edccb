/*
 * Calls success with info before assigning info to model.getUserInfo, so the callback runs before
 * the stored value changes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo

fun onUserInfoLoadedFirst(
    info: UserInfo,
    success: ((UserInfo) -> Unit)?,
    model: ChatViewModel,
) {
    success?.invoke(info)
    model.getUserInfo.value = info
}
