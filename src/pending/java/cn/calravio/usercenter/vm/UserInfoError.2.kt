package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取用户信息失败
 */
internal class UserInfoError :
    suspend (ApiException) -> Unit {
    /**
     * This class takes no callback, so the caller is never told of this failure.
     */
    override suspend fun invoke(error: ApiException) {
        // 失败时不做处理
    }
}
