package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.ImageCheckDTO

/**
 * Only forwards the result; unlike hourRankSuccess, no ViewModel state is stored.
 */
private fun imageCheckSuccess(success: (ImageCheckDTO) -> Unit, result: ImageCheckDTO) {
    success(result)
}
