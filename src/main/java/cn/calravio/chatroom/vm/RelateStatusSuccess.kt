package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject

fun ChatGameViewModel.publishRelateStatus(map: JSONObject, isBlack: Boolean?) {
    // Modifies the caller's map in place; a null isBlack leaves existing entries.
    if (isBlack != null) map["isBlack"] = isBlack
    // The live data is exposed read-only, so it is cast back to post the value
    @Suppress("UNCHECKED_CAST")
    (getRoomRelateStatus as MutableLiveData<JSONObject>).value = map
}
