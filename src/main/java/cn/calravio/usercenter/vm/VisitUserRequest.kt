/*
 * Suspends while calling visitUser on the view model's repository with the stored uid.
 */
package cn.calravio.usercenter.vm

internal class VisitUserRequest(
    private val viewModel: UserPageViewModel,
    private val uid: String
) {
    suspend operator fun invoke() = viewModel.userPageRepository.visitUser(uid)
}
