/*
 * Suspending view-model extension that forwards a follow request for taUid to the repository and
 * returns its result.
 */
package cn.calravio.usercenter.vm

suspend fun UserPageViewModel.followCall(taUid: String) =
    userPageRepository.follow(taUid)
