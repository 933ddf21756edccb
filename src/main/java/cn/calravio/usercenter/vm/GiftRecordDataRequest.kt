/*
 * Suspends while userPageRepository loads gift records for one month and page token, returning its
 * ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GiftRecordEntity

/**
 * Both strings reach the repository as given, with no checks here.
 */
internal suspend fun UserPageViewModel.requestGiftRecordData(month: String, pageToken: String): ApiResponse<GiftRecordEntity> {
    return userPageRepository.getGiftRecordData(month, pageToken)
}
