/*
 * Suspends while calling isVote on the view model's repository with the stored targetUid.
 */
package cn.calravio.usercenter.vm

internal class IsVoteRequest(
    private val viewModel: UserPageViewModel,
    private val targetUid: String
) {
    suspend operator fun invoke() = viewModel.userPageRepository.isVote(targetUid)
}
