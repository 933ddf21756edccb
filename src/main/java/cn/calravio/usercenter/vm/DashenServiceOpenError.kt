/*
 * Wraps an error callback so an ApiException can be handed to it from suspend code.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 大神开通服务
 */
internal class DashenServiceOpenError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
