package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

/**
 * 封装排麦请求。
 */
private suspend fun ChatViewModelAuction.requestEnterMikeQueue(map: HashMap<String, Any>): ApiResponse<Any> = chatRes.enterMikeQueue(map)
