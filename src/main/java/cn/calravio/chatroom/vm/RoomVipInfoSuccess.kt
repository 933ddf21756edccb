/*
 * Stores the info in the model's roomVipInfo as given; a null is stored as well.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

fun roomVipInfoSuccess(info: JSONObject?, model: ChatViewModel) {
    model.roomVipInfo.value = info
}
