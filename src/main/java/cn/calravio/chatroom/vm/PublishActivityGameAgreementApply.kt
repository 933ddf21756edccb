/*
 * Sets the agreement-apply JSON, which may be null, on the view model's observed holder.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

/**
 * 发布观察
 */
suspend fun ChatGameViewModel.publishActivityGameAgreementApply(json: JSONObject?) {
    getGetActivityGameAgreementApply().value = json
}
