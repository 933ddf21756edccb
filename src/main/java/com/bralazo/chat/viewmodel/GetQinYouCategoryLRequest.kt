/*
 * Fetches the relation category configuration through the view model's repository.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse
import com.bralazo.chat.data.QinYouConfigResponse

class GetQinYouCategoryLRequest(private val viewModel: RelationShipViewModel) {
    suspend operator fun invoke(): ApiResponse<QinYouConfigResponse> {
        // The map is empty, so the request carries no parameters.
        val params = HashMap<String, Any>()
        return viewModel.relationShipRepositrory.getQinYouCategoryL(params)
    }
}
