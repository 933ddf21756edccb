/*
 * Builds a suspend request for the gift wall of uid, which calls the view model's repository only
 * when invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.UerGiftWallDTO

internal fun giftWallRequest(
    viewModel: UserPageViewModel,
    uid: String
): suspend () -> ApiResponse<UerGiftWallDTO> = {
    viewModel.userPageRepository.getUserGiftWall(uid)
}
