/*
 * Fetches the gift tag list from the MainViewModel's repository as a JSONObject response.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal class GetGiftTagRequest(
    private val model: MainViewModel
) {
    suspend operator fun invoke(): ApiResponse<JSONObject> {
        return model.mainRepository.getGiftTagList()
    }
}
