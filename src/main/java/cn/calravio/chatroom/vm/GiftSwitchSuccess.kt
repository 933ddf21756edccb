/*
 * Suspend callback that sets the received JSONObject on giftSwitch, passing a null value through
 * as is.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal class GiftSwitchSuccess(private val vm: ChatViewModel2) : suspend (JSONObject?) -> Unit {
    override suspend fun invoke(obj: JSONObject?) {
        vm.giftSwitch.setValue(obj)
    }
}
