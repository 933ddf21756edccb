/*
 * Success action that assigns the response JSONObject to auction.getRoomRelateStatus, after first
 * adding isBlack to it in place.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject

class RoomRelateStatusSuccessAction(
    private val isBlack: Boolean?,
    private val auction: ChatViewModelAuction,
) {
    suspend operator fun invoke(map: JSONObject) {
        // A null isBlack leaves the map as it was received.
        if (isBlack != null) {
            map["isBlack"] = isBlack
        }
        auction.getRoomRelateStatus.value = map
    }
}
