/*
 * Suspends on chatRes.setOrderMoney with the given map and returns its response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import java.util.HashMap

suspend fun ChatViewModelAuction.setOrderMoneyRequest(map: HashMap<String, Any>): ApiResponse<Any?> {
    return chatRes.setOrderMoney(map)
}
