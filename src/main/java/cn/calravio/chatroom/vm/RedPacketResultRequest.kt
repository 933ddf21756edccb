/*
 * Calls getKouLingRedPacketResult with a single-entry map holding the id under packetId.
 */
package cn.calravio.chatroom.vm

class RedPacketResultRequest(private val viewModel: ChatViewModel, private val packetId: String) {
    suspend operator fun invoke() =
        viewModel.chatRes.getKouLingRedPacketResult(hashMapOf("packetId" to packetId))
}
