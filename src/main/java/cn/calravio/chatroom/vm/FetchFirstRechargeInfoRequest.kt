/*
 * Suspending extension on ChatGameViewModel that returns chatRes's first-recharge ApiResponse as
 * is, with no handling of its own.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatGameViewModel.fetchFirstRechargeInfoRequest(): ApiResponse<FirstRechargeEntity> {
    return chatRes.fetchFirstRechargeInfo()
}
