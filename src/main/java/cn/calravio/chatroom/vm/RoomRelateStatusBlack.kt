/*
 * Publishes room relation status to the view model's getRoomRelateStatus, first adding an isBlack
 * entry when a flag was given.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

/**
 * 获取房间关联状态,(拉黑状态)
 */
internal class RoomRelateStatusBlack(
    private val isBlack: Boolean?, private val viewModel: ChatViewModel
) {
    operator fun invoke(data: JSONObject) {
        // apply edits and returns the passed object itself, so the caller's JSONObject also gains
        // the key; a null isBlack leaves it as it was.
        val map = data.apply {
            isBlack?.let {
                put("isBlack", it)
            }
        }
        viewModel.getRoomRelateStatus.value = map
    }
}
