package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 更新用户信息错误处理
 */
private class UpdateUserInfoError(
    private val error: (ApiException) -> Unit
) {
    /**
     * Forwards the failure only; the stored user info is left unchanged.
     */
    operator fun invoke(e: ApiException) {
        error(e)
    }
}
