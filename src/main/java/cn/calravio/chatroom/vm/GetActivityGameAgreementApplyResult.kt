/*
 * Stores the apply result JSONObject, which may be null, unchanged in
 * getActivityGameAgreementApply.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel2.getActivityGameAgreementApplyResult(it: JSONObject?) {
    getActivityGameAgreementApply.value = it
}
