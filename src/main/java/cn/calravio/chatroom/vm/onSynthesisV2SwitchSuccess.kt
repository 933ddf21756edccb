/*
 * Stores the switch response in synthesisV2Switch as given, including null.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

fun ChatViewModel.onSynthesisV2SwitchSuccess(obj: JSONObject?) {
    synthesisV2Switch.value = obj
}
