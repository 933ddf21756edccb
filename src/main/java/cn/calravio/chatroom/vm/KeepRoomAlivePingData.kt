package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

/**
 * Because the result is discarded, callers cannot tell what the ping returned.
 */
class KeepRoomAlivePingData() {
    suspend operator fun invoke(data: RetData) {
        // The ping result is ignored.
    }
}
