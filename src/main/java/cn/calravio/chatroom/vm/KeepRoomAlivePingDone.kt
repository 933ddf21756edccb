package cn.calravio.chatroom.vm

/**
 * It holds no state, so one instance can serve any number of pings.
 */
class KeepRoomAlivePingDone() {
    suspend operator fun invoke() {
        // Nothing to do.
    }
}
