/*
 * Sends the refuseTerminate call, keyed only by qinYouId, through the view model's repository and
 * returns its untyped ApiResponse.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse

internal class RefuseTerminateRequest(
    private val viewModel: RelationShipViewModel,
    private val qinYouId: String
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.relationShipRepositrory.refuseTerminate(
            hashMapOf(
                "qinYouId" to qinYouId
            )
        )
    }
}
