package cn.calravio.chatroom.vm

/**
 * Unlike RedPacketGetComplete, this does not clear isRequested after the list request.
 */
internal class RedPacketListComplete() {
    operator fun invoke() {
        // Nothing to do when the list request completes.
    }
}
