package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import com.solvimex.im.nim.entity.ConversationId

class CreateConversationCall(
    private val viewModel: UserViewModel,
    private val taUid: String
) {

    suspend operator fun invoke(): ApiResponse<ConversationId> {
        // The second argument is always an empty string here; only taUid varies.
        return viewModel.rep.createConversation(taUid, "")
    }
}
