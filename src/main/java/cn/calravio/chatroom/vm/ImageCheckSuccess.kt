/*
 * Passes an image-check result to a success callback, either directly or through a class that
 * holds the callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.ImageCheckDTO

suspend fun imageCheckSuccess(dto: ImageCheckDTO,success: (ImageCheckDTO) -> Unit) {
    success(dto)
}

private fun imageCheckSuccess(success: (ImageCheckDTO) -> Unit, result: ImageCheckDTO) {
    success(result)
}

/**
 * Stores the callback, so calling the instance forwards the dto to it.
 */
class ImageCheckSuccess(private val success: (ImageCheckDTO) -> Unit) {
    suspend operator fun invoke(dto: ImageCheckDTO) {
        success.invoke(dto)
    }
}
