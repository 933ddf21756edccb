/*
 * Requests a new conversation with taUid through the view model's order repository and returns its
 * ApiResponse wrapping a ConversationId.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import com.solvimex.im.nim.entity.ConversationId

internal class CreateConversation(
    private val viewModel: OrderViewModel, private val taUid: String
) {
    suspend operator fun invoke(): ApiResponse<ConversationId> {
        return viewModel.orderRepository.createConversation(taUid, "")
    }
}
