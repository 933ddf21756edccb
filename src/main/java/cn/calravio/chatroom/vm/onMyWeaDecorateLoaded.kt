/*
 * Assigns the loaded decoration JSONObject to the view model's getMyWeaDecorate holder.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal fun onMyWeaDecorateLoaded(viewModel: ChatViewModel2, decorate: JSONObject) {
    viewModel.getMyWeaDecorate.value = decorate
}
