package cn.calravio.chatroom.vm

internal class RedPacketListComplete(
) {
    /**
     * Unlike RedPacketGetComplete, this leaves isRequested unchanged.
     */
    suspend operator fun invoke() {
    }
}
