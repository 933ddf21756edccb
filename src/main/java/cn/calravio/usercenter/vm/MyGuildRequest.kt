/*
 * Builds a suspend request for the guild info of uid, reading the repository from the view model
 * only when invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.MyGuildInfoDTO

internal fun myGuildRequest(
    viewModel: UserPageViewModel,
    uid: String
): suspend () -> ApiResponse<MyGuildInfoDTO> = {
    viewModel.userPageRepository.getMyGuildInfo(uid)
}
