/*
 * Fetches the initial avatar list through the view model's repository, with no parameters.
 */
package cn.calravio.login.vm

internal suspend fun requestInitialAvatars(
    viewModel: UserLoginViewModel
) = viewModel.userLoginRepository.getInitialAvatars()
