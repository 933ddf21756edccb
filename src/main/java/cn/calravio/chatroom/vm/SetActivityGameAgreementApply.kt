/*
 * Stores the agreement, which may be null, in getActivityGameAgreementApply, replacing its
 * previous value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModelAuction.setActivityGameAgreementApply(agreement: JSONObject?) {
    getActivityGameAgreementApply.value = agreement
}
