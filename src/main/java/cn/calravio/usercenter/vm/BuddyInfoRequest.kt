/*
 * Suspends while the view model's userPageRepository fetches buddy info for uid, returning that
 * ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.net.ApiResponse

internal suspend fun UserPageViewModel.requestBuddyInfo(uid: String): ApiResponse<MasterInfoBeanTO> {
    return userPageRepository.getBuddyInfo(uid)
}
