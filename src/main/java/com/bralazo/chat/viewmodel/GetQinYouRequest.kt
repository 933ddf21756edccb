/*
 * Requests one user's relations by uid through the view model's repository, which returns an
 * untyped response body.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse
import kotlin.collections.hashMapOf

/**
 * 获取用户的亲友关系
 */
class GetQinYouRequest(private val viewModel: RelationShipViewModel, private val uid: String) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.relationShipRepositrory.getQinYou(hashMapOf("uid" to uid))
    }
}
