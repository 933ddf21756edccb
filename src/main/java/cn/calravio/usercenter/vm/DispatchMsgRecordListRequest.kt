/*
 * Suspends while userPageRepository loads the dispatch message record list for the time string,
 * returning its ApiResponse as-is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DispathMsgRecordDTO
import cn.calravio.common.net.ApiResponse

internal suspend fun UserPageViewModel.requestDispatchMsgRecordList(time: String): ApiResponse<DispathMsgRecordDTO> {
    return userPageRepository.getDispatchMsgRecordList(time)
}
