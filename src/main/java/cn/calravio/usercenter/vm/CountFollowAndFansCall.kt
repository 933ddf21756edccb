/*
 * Suspending view-model extension that returns the repository's follow and fan counts for the
 * given uid unchanged.
 */
package cn.calravio.usercenter.vm

suspend fun UserPageViewModel.countFollowAndFansCall(uid: String) =
    userPageRepository.countFollowAndFans(uid)
