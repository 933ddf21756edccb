package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo

/**
 * Passes UserInfo unchanged to the callback, on the invoking coroutine's context.
 */
internal class UserInfoSuccess constructor(
    private val success: (UserInfo) -> Unit
) {
    suspend operator fun invoke(param: UserInfo) {
        success(param)
    }
}
