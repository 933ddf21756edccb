/*
 * Publishes the JSON map as the room relate status, writing isBlack into it only when non-null.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

fun ChatGameViewModel.publishRelateStatus(map: JSONObject, isBlack: Boolean?) {
    if (isBlack != null) map["isBlack"] = isBlack
    getRoomRelateStatus.value = map
}
