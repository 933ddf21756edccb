package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

/**
 * 请求首充礼包信息。
 */
private suspend fun ChatViewModelAuction.requestFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> = chatRes.fetchFirstRechargeInfo()
