/*
 * Runs the fetch of the gift-send inlet for one user id through the view model's rep, as a
 * callable suspend object.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.GiftSendInletEntity
import cn.calravio.common.net.ApiResponse

class FetchSendGiftInletCall(
    private val viewModel: UserViewModel,
    private val uid: String
) {

    suspend operator fun invoke(): ApiResponse<GiftSendInletEntity> {
        return viewModel.rep.fetchSendGiftInlet(uid)
    }
}
