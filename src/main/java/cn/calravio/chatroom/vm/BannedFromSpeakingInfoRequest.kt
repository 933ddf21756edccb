/*
 * Fetches banned-from-speaking info for the given user id through chatRes and returns the response
 * as received for the caller to unwrap.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.fetchBannedFromSpeakingInfo(uid: String): ApiResponse<BannedFromSpeakingInfoBean> {
    return chatRes.getBannedFromSpeakingInfo(uid)
}
