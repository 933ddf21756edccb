/*
 * Hands fetched UserInfo unchanged to a caller-supplied callback, usable wherever a suspend
 * function is expected.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo

internal class UserInfoSuccess(private val success: (info: UserInfo) -> Unit) :
    suspend (UserInfo) -> Unit {
    override suspend fun invoke(data: UserInfo) {
        success.invoke(data)
    }
}
