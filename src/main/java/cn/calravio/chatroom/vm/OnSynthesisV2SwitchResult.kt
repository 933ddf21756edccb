/*
 * Stores the switch response, which may be null, in synthesisV2Switch as it arrives.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

fun ChatViewModel2.onSynthesisV2SwitchResult(result: JSONObject?) {
    synthesisV2Switch.value = result
}
