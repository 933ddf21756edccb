/*
 * Passes the banned-from-speaking bean unchanged to the given success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean

suspend fun deliverBannedFromSpeakingInfo(
    bean: BannedFromSpeakingInfoBean,
    success: (BannedFromSpeakingInfoBean) -> Unit
) {
    success.invoke(bean)
}
