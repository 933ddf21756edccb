/*
 * Fetches banned-from-speaking info for one userId by delegating to chatRes and returning its
 * ApiResponse of BannedFromSpeakingInfoBean.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.getBannedFromSpeakingInfoRequest(userId: String): ApiResponse<BannedFromSpeakingInfoBean> {
    return chatRes.getBannedFromSpeakingInfo(userId)
}
