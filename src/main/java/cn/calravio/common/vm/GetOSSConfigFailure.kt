/*
 * Wraps a caller-supplied callback that receives the ApiException when the OSS config request
 * fails.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Get OSS Config - Failure
 */
class GetOSSConfigFailure(private val error: (error: ApiException) -> Unit) {
    suspend operator fun invoke(error: ApiException) = this.error(error)
}
