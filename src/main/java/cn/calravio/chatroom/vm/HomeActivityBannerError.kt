package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun onHomeActivityBannerError(e: ApiException) {
}
