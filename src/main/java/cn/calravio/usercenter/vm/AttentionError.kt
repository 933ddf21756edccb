/*
 * Forwards an ApiException from fetching the guild notice to the error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取公会须知错误回调处理
 */
private fun handleAttentionError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
