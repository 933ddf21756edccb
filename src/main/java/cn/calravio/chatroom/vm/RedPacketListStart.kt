package cn.calravio.chatroom.vm

/**
 * Unlike RedPacketGetStart, this leaves isRequested untouched when a list request starts.
 */
internal class RedPacketListStart() {
    operator fun invoke() {
        // Nothing to do when the list request starts.
    }
}
