/*
 * Fetches the account list for a phone and code through the view model's repository.
 */
package cn.calravio.login.vm

internal suspend fun requestAccountList(
    viewModel: UserLoginViewModel,
    phone: String,
    code: String
) = viewModel.userLoginRepository.getAccountList(phone, code)
