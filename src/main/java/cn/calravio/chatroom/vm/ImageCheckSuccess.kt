package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.ImageCheckDTO

suspend fun imageCheckSuccess(dto: ImageCheckDTO,success: (ImageCheckDTO) -> Unit) {
    // Hands the result to the callback with no checks or state change.
    success(dto)
}
