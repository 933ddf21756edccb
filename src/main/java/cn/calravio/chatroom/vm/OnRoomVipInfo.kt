package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

/**
 * 请求房间VIP信息成功回调
 * @param data 响应数据
 */
private fun ChatGameViewModel.onRoomVipInfo(data: JSONObject?) {
    // A null response is stored as is, replacing any earlier info.
    roomVipInfo.value = data
}
