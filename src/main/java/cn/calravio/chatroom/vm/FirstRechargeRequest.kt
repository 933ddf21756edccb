/*
 * Suspends on chatRes.fetchFirstRechargeInfo and returns its ApiResponse without handling errors
 * or results.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel2.requestFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> {
    return chatRes.fetchFirstRechargeInfo()
}
