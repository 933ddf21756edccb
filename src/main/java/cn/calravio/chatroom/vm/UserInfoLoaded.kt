/*
 * Applies a loaded profile only when the requested uid matches both the stored user and the
 * response; otherwise it calls the error callback. On a match it saves the user and token, then
 * wealth and charm, publishes the info and calls success.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils

internal fun interface UserInfoLoaded {
    suspend operator fun invoke(info: UserInfo)
}

internal class UserInfoModelLoaded(
    private val requestedUid: String,
    private val success: ((Boolean) -> Unit)?,
    private val error: ((Boolean) -> Unit)?,
    private val model: ChatViewModel,
) : UserInfoLoaded {
    override suspend fun invoke(info: UserInfo) {
        // The result is only applied when it belongs to the logged-in user that was requested.
        when {
            // An empty requestedUid always fails, even when info.uid is empty too.
            requestedUid.isEmpty() ||
                UserUtils.getUserInfo().uid != requestedUid ||
                info.uid != requestedUid -> {
                error?.invoke(true)
                return
            }
        }
        UserUtils.updateUserInfo(user = info, token = info.token)
        UserUtils.updateUserInfo(wealth = info.wealth, charm = info.charm)
        model.getMyUserInfo.value = info
        success?.invoke(true)
    }
}
