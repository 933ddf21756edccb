package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Passes the exception unchanged to the caller's error callback; no retry or logging here.
 */
internal class UserInfoError(private val error: ((ApiException) -> Unit)) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error.invoke(e)
    }
}

/**
 * 获取用户信息失败
 */
internal class SilentUserInfoError :
    suspend (ApiException) -> Unit {
    /**
     * This class takes no callback, so the caller is never told of this failure.
     */
    override suspend fun invoke(error: ApiException) {
        // 失败时不做处理
    }
}
