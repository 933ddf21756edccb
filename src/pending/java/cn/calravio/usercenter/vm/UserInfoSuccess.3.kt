package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo

/**
 * Forwards the loaded info unchanged and caches nothing, unlike RelationshipSuccess.
 */
internal class UserInfoSuccess(private val success: ((UserInfo) -> Unit)) : suspend (UserInfo) -> Unit {
    override suspend fun invoke(info: UserInfo) {
        success.invoke(info)
    }
}
