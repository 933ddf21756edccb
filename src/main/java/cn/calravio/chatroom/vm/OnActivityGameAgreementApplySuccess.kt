/*
 * Stores the apply call's JSONObject result, null included, as getActivityGameAgreementApply's
 * value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

fun ChatViewModel.onActivityGameAgreementApplySuccess(json: JSONObject?) {
    getActivityGameAgreementApply.value = json
}
