/*
 * Fetches the gift tag list as a raw JSON object through the view model's chatRes and returns the
 * response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModel.getGiftTagRequest(): ApiResponse<JSONObject> {
    return chatRes.getGiftTagList()
}
