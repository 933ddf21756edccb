/*
 * Handles a successful online status lookup: the view model applies the result to the response for
 * this uid, then success receives it.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserOnLineBean
import com.bralazo.chat.data.FriendsGroupResponse

class GetMyQinYouListOnSuccessOnline(
    private val viewModel: RelationShipViewModel,
    private val uid: String,
    private val response: FriendsGroupResponse,
    private val success: (result: FriendsGroupResponse) -> Unit,
) : Function1<UserOnLineBean, Unit> {

    override fun invoke(result: UserOnLineBean) {
        // Runs before success, so its changes are in place when the caller sees the response.
        viewModel.updateOnlineStatus(uid, response, result)
        success.invoke(
            response
        )
    }

}
