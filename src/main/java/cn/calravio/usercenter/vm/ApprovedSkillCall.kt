/*
 * Suspending view-model extension that returns the repository's approved-skill result for the
 * given uid unchanged.
 */
package cn.calravio.usercenter.vm

suspend fun UserPageViewModel.approvedSkillCall(uid: String) =
    userPageRepository.getApprovedSkill(uid)
