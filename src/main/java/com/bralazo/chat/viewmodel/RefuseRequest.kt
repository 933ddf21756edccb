/*
 * Sends the refuse call through the view model's repository and returns its untyped ApiResponse.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse

internal class RefuseRequest(
    private val viewModel: RelationShipViewModel,
    private val uid: String,
    private val qinYouId: String
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        // The uid and qinYouId pair travel together in one map under matching keys.
        return viewModel.relationShipRepositrory.refuse(
            hashMapOf(
                "uid" to uid,
                "qinYouId" to qinYouId
            )
        )
    }
}
