/*
 * Suspends on repos.getAccountInfo() and returns its result as is; the return type follows that
 * call.
 */
package cn.calravio.usercenter.vm

private suspend fun RealNameAuthViewModel.accountInfoRequest() = repos.getAccountInfo()
