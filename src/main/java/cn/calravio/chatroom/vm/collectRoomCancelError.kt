package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

// 取消收藏房间-错误回调，不做处理
suspend fun collectRoomCancelError(e: ApiException) {
}
