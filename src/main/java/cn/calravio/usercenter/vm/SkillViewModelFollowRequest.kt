/*
 * Suspends on skillRepo.follow with taUid and returns its ApiResponse without inspecting it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

private suspend fun SkillViewModel.followRequest(taUid:String): ApiResponse<Any> {
    return skillRepo.follow(taUid)
}
