/*
 * Three entry points each pass taUid and an empty string to their view model's repository
 * createConversation, returning its result unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

import com.solvimex.im.nim.entity.ConversationId

internal class CreateConversationCall(private val viewModel: SkillViewModel, private val taUid: String) {
    suspend operator fun invoke(): ApiResponse<ConversationId> = viewModel.skillRepo.createConversation(taUid, "")
}

class UserViewModelCreateConversationCall(
    private val viewModel: UserViewModel,
    private val taUid: String
) {

    suspend operator fun invoke(): ApiResponse<ConversationId> {
        return viewModel.rep.createConversation(taUid, "")
    }
}

/**
 * Extension form needs no wrapper object, so callers invoke it directly on a UserPageViewModel.
 */
suspend fun UserPageViewModel.createConversationCall(taUid: String) =
    userPageRepository.createConversation(taUid, "")
