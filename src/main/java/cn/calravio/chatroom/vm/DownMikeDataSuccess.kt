package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

// The returned data is ignored.
suspend fun ChatViewModel2.downMikeDataSuccess(data: RetData) {
}
