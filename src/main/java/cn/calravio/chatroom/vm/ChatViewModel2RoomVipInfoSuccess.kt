/*
 * Stores the JSONObject result in roomVipInfo as it is, so a null argument is stored as null.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal suspend fun roomVipInfoSuccess(`object`: JSONObject?, model: ChatViewModel2) {
    model.roomVipInfo.value = `object`
}
