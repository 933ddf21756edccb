/*
 * Forwards loaded banned-from-speaking info directly to the sucess callback the caller supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean

internal fun handleBannedFromSpeakingInfoSuccess(bean: BannedFromSpeakingInfoBean, sucess: (BannedFromSpeakingInfoBean) -> Unit) {
    sucess(bean)
}
