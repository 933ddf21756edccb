/*
 * Writes a loaded UserInfo into the view model's getMyUserInfo value, replacing whatever that
 * holder held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo

internal class MyUserInfoLoaded (
    private val viewModel: ChatGameViewModel
) {
    suspend operator fun invoke(it: UserInfo) {
        viewModel.getMyUserInfo.value = it
    }
}
