/*
 * Forwards an ApiException unchanged to the error callback given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 上传照片错误处理
 */
internal class UploadPhotoError(
    private val error: (ApiException) -> Unit
) {
    operator fun invoke(e: ApiException) {
        error(e)
    }
}
