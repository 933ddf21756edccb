/*
 * Suspends while calling isMaster on the view model's repository with the stored uid.
 */
package cn.calravio.usercenter.vm

internal class IsMasterRequest(
    private val viewModel: UserPageViewModel,
    private val uid: String
) {
    suspend operator fun invoke() = viewModel.userPageRepository.isMaster(uid)
}
