package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo

/**
 * 获取用户信息成功
 */
internal class UserInfoSuccess(private val success: (info: UserInfo) -> Unit) :
    suspend (UserInfo) -> Unit {
    /**
     * Runs the plain callback directly in the calling coroutine, without switching threads.
     */
    override suspend fun invoke(data: UserInfo) {
        success.invoke(data)
    }
}
