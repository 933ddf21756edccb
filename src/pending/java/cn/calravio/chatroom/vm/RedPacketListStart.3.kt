package cn.calravio.chatroom.vm

internal class RedPacketListStart(
) {
    /**
     * Unlike RedPacketGetStart, this leaves isRequested unchanged.
     */
    suspend operator fun invoke() {

    }
}
