/*
 * Copies the room flags and room id from a response object into UserSwitchUtils.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.utils.UserSwitchUtils

import com.alibaba.fastjson.JSONObject

internal fun applyRoomRelateStatus(data: JSONObject) {
    // An absent or null flag counts as false, for both booleans.
    val showGiftTurn = data.getBoolean("showGiftTurn") ?: false
    val personalRoom = data.getBoolean("personalRoom") ?: false
    val personalRoomId = data.getString("roomId")
    UserSwitchUtils.setPersonalRoom(personalRoom)
    UserSwitchUtils.setPersonalRoomId(personalRoomId)
    UserSwitchUtils.setShowGiftTurn(showGiftTurn)
}
