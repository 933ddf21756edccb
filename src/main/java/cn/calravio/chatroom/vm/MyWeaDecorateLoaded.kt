/*
 * Stores the decoration response as a raw fastjson JSONObject in getMyWeaDecorate.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal fun ChatViewModelAuction.onMyWeaDecorateLoaded(obj: JSONObject) {
    getMyWeaDecorate.value = obj
}
