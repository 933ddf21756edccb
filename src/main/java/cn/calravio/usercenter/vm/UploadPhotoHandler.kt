/*
 * Configures a RequestHandler for a photo upload by routing its block, success and error steps to
 * the upload request, success and error helpers.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * 上传照片请求处理器
 */
internal class UploadPhotoHandler(
    private val photos: MutableList<UserPhotoBean>,
    private val model: UserInfoEditViewModel,
    private val success: (Any) -> Unit,
    private val error: (ApiException) -> Unit
) {
    operator fun invoke(handler: RequestHandler<Any>) {
        handler.apply {
            setOnBlock { UploadPhotoRequest(model, photos).invoke() }
            // The photos list sent by the block is the same list handed on here after success.
            setOnSuccess { UploadPhotoSuccess(photos, success).invoke(it) }
            setOnError { UploadPhotoError(error).invoke(it) }
        }
    }
}
