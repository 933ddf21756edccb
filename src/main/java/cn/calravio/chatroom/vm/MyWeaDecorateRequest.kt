/*
 * Fetches MyWea decorations for the category fixed at construction through the model's chatRes and
 * returns the raw API response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal fun interface MyWeaDecorateRequest {
    suspend operator fun invoke(): ApiResponse<JSONObject>
}

internal class ModelMyWeaDecorateRequest(
    private val model: ChatViewModel,
    private val category: String,
) : MyWeaDecorateRequest {
    override suspend fun invoke(): ApiResponse<JSONObject> {
        return model.chatRes.getMyWeaDecorate(category)
    }
}
