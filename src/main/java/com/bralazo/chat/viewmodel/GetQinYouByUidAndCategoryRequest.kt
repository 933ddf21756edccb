/*
 * Fetches the relation between one user and one category, using the repository held by the given
 * view model.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse
import com.bralazo.chat.data.Qinyou
import kotlin.collections.hashMapOf

/**
 * 获取用户与对应亲密关系的信息
 */
class GetQinYouByUidAndCategoryRequest(private val viewModel: RelationShipViewModel, private val uid: String, private val categoryId: String) {
    suspend operator fun invoke(): ApiResponse<Qinyou> {
        // hashMapOf builds a new map on every invocation, so calls never share parameters.
        return viewModel.relationShipRepositrory.getQinYouByUidAndCategory(hashMapOf("uid" to uid, "categoryId" to categoryId))
    }
}
