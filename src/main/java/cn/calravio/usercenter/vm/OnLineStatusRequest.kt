/*
 * Builds a suspend request for the online status of uid, fetching nothing until the returned
 * lambda runs and looking up the view model's repository at that moment.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.net.ApiResponse

internal fun onLineStatusRequest(
    viewModel: UserPageViewModel,
    uid: String
): suspend () -> ApiResponse<OnLineStatusBean> = {
    viewModel.userPageRepository.getOnLineStatus(uid)
}
