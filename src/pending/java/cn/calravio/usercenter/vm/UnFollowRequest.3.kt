package cn.calravio.usercenter.vm

internal class UnFollowRequest(
    private val viewModel: UserPageViewModel,
    private val taUid: String
) {
    /**
     * Suspends; calls unFollow with taUid on the viewModel's current repository.
     */
    suspend operator fun invoke() = viewModel.userPageRepository.unFollow(taUid)
}
