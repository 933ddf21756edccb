/*
 * Stores the VIP requirement JSON object, which may be null, in roomVipInfo.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

/**
 *房间背景VIP等级要求
 */
internal suspend fun ChatViewModelAuction.roomVipInfoSuccess(`object`: JSONObject?) {
    roomVipInfo.value = `object`
}
