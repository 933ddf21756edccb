/*
 * Calls chatRes.createConversation on the auction with taUid and a fixed second argument; the
 * response's ConversationId is nullable, so callers must check it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.solvimex.im.nim.entity.ConversationId

internal class ChatViewModelAuctionCreateConversationRequest(private val auction: ChatViewModelAuction, private val taUid: String) {

    suspend operator fun invoke(): ApiResponse<ConversationId?> {
        return this.auction.chatRes.createConversation(
            taUid,
            ""
        )
    }
}
