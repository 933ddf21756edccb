/*
 * Builds a JSON array with one object per photo, each holding that photo's photo value, and sends
 * it through the model repository's uploadPhoto call.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserPhotoBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * 上传照片请求
 */
internal class UploadPhotoRequest(
    private val model: UserInfoEditViewModel,
    private val photos: MutableList<UserPhotoBean>?
) {
    suspend operator fun invoke() = model.reps.uploadPhoto(JsonArray().apply {
        // A null list sends an empty array.
        photos?.forEach {
            this.add(JsonObject().apply { addProperty("photo", it.photo) })
        }
    })
}
