/*
 * Suspends while chatRes fetches the BannedFromSpeakingInfoBean for uid, returning its ApiResponse
 * untouched, with no unwrapping or catching here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.requestBannedFromSpeakingInfo(uid: String): ApiResponse<BannedFromSpeakingInfoBean> =
    chatRes.getBannedFromSpeakingInfo(uid)
