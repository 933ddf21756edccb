/*
 * On success, passes the uploaded photos to UserUtils.updatePhotos first, then hands the response
 * to the success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.utils.UserUtils

/**
 * 上传照片成功处理
 */
internal class UploadPhotoSuccess(
    private val photos: MutableList<UserPhotoBean>,
    private val success: (Any) -> Unit
) {
    operator fun invoke(o: Any) {
        UserUtils.updatePhotos(photos)
        success(o)
    }
}
