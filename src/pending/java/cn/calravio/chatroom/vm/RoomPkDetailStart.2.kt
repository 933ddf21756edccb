package cn.calravio.chatroom.vm

internal class RoomPkDetailStart {
    /**
     * Invoking this has no effect on view model state.
     */
    suspend operator fun invoke() {

    }
}
