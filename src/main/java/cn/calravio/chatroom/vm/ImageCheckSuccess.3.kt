package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.ImageCheckDTO

/**
 * The callback is not suspending, so it runs to completion on the calling coroutine.
 */
class ImageCheckSuccess(private val success: (ImageCheckDTO) -> Unit) {
    suspend operator fun invoke(dto: ImageCheckDTO) {
        success.invoke(dto)
    }
}
