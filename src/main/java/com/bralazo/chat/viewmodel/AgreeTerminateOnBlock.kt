/*
 * Wraps the agreeTerminate call as a suspend block that returns the repository's ApiResponse for
 * one qinYouId.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse

class AgreeTerminateOnBlock(private val viewModel: RelationShipViewModel, private val qinYouId: String) :
    suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> {
        return viewModel.relationShipRepositrory.agreeTerminate(
            hashMapOf("qinYouId" to qinYouId)
        )
    }

}
