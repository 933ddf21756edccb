/*
 * Sets isBlack on the JSON only when it is non-null, then assigns the JSON to
 * getRoomRelateStatus.value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal fun roomRelateStatusSuccess(
    json: JSONObject,
    isBlack: Boolean?,
    viewModel: ChatViewModel2
) {
    isBlack?.let { json["isBlack"] = it }
    viewModel.getRoomRelateStatus.value = json
}
