package cn.calravio.chatroom.vm

/**
 * Takes no callbacks or view model, so one instance suits every like call.
 */
internal class RoomLikeSuccess {
    suspend operator fun invoke(result: Any) {
        // The result is not used.
    }
}
