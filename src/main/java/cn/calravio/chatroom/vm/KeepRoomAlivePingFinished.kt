package cn.calravio.chatroom.vm

/**
 * It holds no state, so repeated calls have no effect.
 */
class KeepRoomAlivePingFinished() {
    suspend operator fun invoke() {
        // Nothing to do.
    }
}
