/*
 * Builds the online-status query for a list of user ids and runs it through the view model's
 * repository.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse

internal class QueryUsersOnLineStatusRequest(
    private val viewModel: RelationShipViewModel,
    private val userIds: List<String>
) {
    suspend operator fun invoke(): ApiResponse<UserOnLineBean> {
        // The ids go in as one list under the "tos" key, and an empty list is passed as is.
        return viewModel.relationShipRepositrory.queryUsersOnLineStatus(hashMapOf("tos" to userIds))
    }
}
